/*
 * Backs the home screen: it loads the current user's order list by page, loads a short report list
 * and deletes an order, delivering each result to an IHomeView. Each request fills a
 * RequestObject, Base64-encodes it, signs it as MD5 of that string plus a fixed suffix and
 * subscribes through addSubscription. reqItemData starts from page 1 with ten items per page.
 * Failures of the two list requests go to loadFail, while a failed delete goes to onFail.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.IHomeView;

import java.util.ArrayList;

public class HomePresenter extends BasePresenter<IHomeView> {

	/**
	 * Page last requested; the only code that sets it is reqItemData, which sets it to 1.
	 */
	private int pageNo;
	/**
	 * Page size sent with each order-list request.
	 */
	private int PAGESIZE = 10;

	public
	HomePresenter( IHomeView mvpView )
	{
		super( mvpView );
	}

	public
	void reqItemData()
	{
		pageNo = 1;
		reqData( pageNo );
	}

	/**
	 * The parameter shadows the field, so the page that is sent is whatever value the caller
	 * passes in.
	 */
	private
	void reqData( int pageNo )
	{
		RequestObject object = new RequestObject();
		object.setPageSize( PAGESIZE );
		object.setPageNo( pageNo );
		// The order list is scoped to the current user; with page 1 and size 10 the request asks
		// for the first ten orders.
		object.setUserid( BaseApplication.getInstance().getUserId_2() );
		final String baseStr = CommonUtil.getBase64( object );
		String       signStr = MD5.MD5( baseStr + "logistics" );
		addSubscription( AppClient.getApiService().reqOrderList( baseStr , signStr ) ,
		                 new SubscriberCallBack<ArrayList<OrderObject>>()
		                 {
			                 @Override
			                 protected
			                 void onSuccess( ArrayList<OrderObject> homeItemObjArrayList )
			                 {
				                 mvpView.loadItemData( homeItemObjArrayList );
			                 }

			                 @Override
			                 protected
			                 void onFailure( ResultResponse resultResponse )
			                 {
				                 super.onFailure( resultResponse );
				                 mvpView.loadFail( resultResponse.message );
			                 }
		                 } );
	}

	public
	void reqReportData()
	{
		RequestObject object = new RequestObject();
		// The report list is fixed to the first page of three items and sends no user id.
		object.setPageNo( 1 );
		object.setPageSize( 3 );
		String basStr  = CommonUtil.getBase64( object );
		String signStr = MD5.MD5( basStr + "logistics" );
		addSubscription( AppClient.getApiService().reportList( basStr , signStr ) ,
		                 new SubscriberCallBack<ArrayList<ReportObject>>()
		                 {
			                 @Override
			                 protected
			                 void onSuccess( ArrayList<ReportObject> reportObjects)
			                 {
				                 mvpView.loadReportData( reportObjects );
			                 }

			                 @Override
			                 protected
			                 void onFailure( ResultResponse resultResponse )
			                 {
				                 super.onFailure( resultResponse );
				                 mvpView.loadFail( resultResponse.message );
			                 }
		                 } );
	}

	public
	void deleteOrder( final String orderid )
	{
		// The payload holds only the order id and the current user id.
		RequestObject object = new RequestObject();
		object.setOrderid( orderid );
		object.setUserid( BaseApplication.getInstance().getUserId_2() );
		String baseStr = CommonUtil.getBase64( object );
		String signStr = MD5.MD5( baseStr + "logistics" );
		addSubscription( AppClient.getApiService().deleteOrder( baseStr , signStr ) ,
		                 new SubscriberCallBack()
		                 {
			                 @Override
			                 protected
			                 void onSuccess( Object o )
			                 {
				                 // orderid is final so onSuccess can tell the view which order to
				                 // remove.
				                 mvpView.onSuccess( orderid );
			                 }

			                 @Override
			                 protected
			                 void onFailure( ResultResponse resultResponse )
			                 {
				                 super.onFailure( resultResponse );
				                 mvpView.onFail( resultResponse.message );
			                 }
		                 } );
	}
}
