/*
 * Registers the push id at launch, together with the current user id and an android platform tag,
 * and sets the "ispush" preference to true once the server accepts it.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.ILauchView;

public class LauchPresenter extends BasePresenter<ILauchView> {
	public
	LauchPresenter( ILauchView mvpView )
	{
		super( mvpView );
	}

	public
	void setPushInfo( String id )
	{
		// Unlike JPushPresenter, there is no "empty" case here, and only a success writes the
		// "ispush" flag.
		RequestObject info = new RequestObject();
		info.setUserid( BaseApplication.getInstance().getUserId_2() );
		info.setRegisterid( id );
		info.setPhonetype( "android" );
		String baseStr = CommonUtil.getBase64( info );
		String signStr = MD5.MD5( baseStr + "logistics" );
		addSubscription(
				AppClient.getApiService().setPushInfo( baseStr , signStr ) ,
				new SubscriberCallBack()
				{
					@Override
					protected
					void onSuccess( Object o )
					{
						SharePrefUtil
								.saveBoolean( BaseApplication.getInstance() , "ispush" ,
								              true );
					}

					@Override
					protected
					void onFailure( ResultResponse resultResponse )
					{
						// Only the base failure handling runs; the preference is left as it was
						// and no view callback is made.
						super.onFailure( resultResponse );
					}
				} );
	}

}
