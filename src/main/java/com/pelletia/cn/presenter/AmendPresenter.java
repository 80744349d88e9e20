/*
 * Handles the account credential requests, password recovery, login and password change, for an
 * IAmendView. Callers pass a payload that is already Base64-encoded, and each method only signs it
 * as MD5 of the string plus a fixed suffix before subscribing to the matching API call. Recovery
 * and change share the view's onSuccess and are told apart by the code they pass, "0" or "1".
 * Login has its own success callback and also stores the returned user in the application
 * singleton.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.IAmendView;

public
class AmendPresenter extends BasePresenter<IAmendView> {
	public
	AmendPresenter( IAmendView mvpView )
	{
		super( mvpView );
	}

	/**
	 * 忘记密码
	 * */
	public
	void forgetPassword( String baseStr )
	{
		// Unlike presenters that encode an entity themselves, this one needs the caller to supply
		// baseStr already encoded, because it is signed exactly as given.
		String md5Sign = MD5.MD5( baseStr + "logistics" );
		addSubscription( AppClient.getApiService()
		                          .forgetPassword( baseStr , md5Sign ) , new SubscriberCallBack()
		{
			@Override
			protected
			void onSuccess( Object o )
			{
				// "0" tells the shared onSuccess handler that this result came from password
				// recovery; changePassword passes "1".
				mvpView.onSuccess( "0" );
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

	/**
	 * 登陆接口
	 * */
	public
	void login( String baseStr )
	{
		String md5Sign = MD5.MD5( baseStr + "logistics" );
		addSubscription(
			AppClient.getApiService().login( baseStr , md5Sign ) ,
			new SubscriberCallBack<UserInfo>()
			{
				@Override
				protected
				void onSuccess( UserInfo userInfo )
				{
					// The view is notified before the user id and info are stored, so anything it
					// reads from BaseApplication synchronously inside onLoginSuccess still sees
					// the earlier values.
					mvpView.onLoginSuccess();
					// Caches both the logged-in user's id and the full returned profile in the
					// application singleton.
					BaseApplication.getInstance().setUserId( userInfo.getUserid() );
					BaseApplication.getInstance().setUserInfo( userInfo );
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

	/**
	 * 修改密码
	 * */
	public
	void changePassword( String baseStr )
	{
		String md5Sign = MD5.MD5( baseStr + "logistics" );
		addSubscription( AppClient.getApiService()
		                          .changePassword( baseStr , md5Sign ) ,
		                 new SubscriberCallBack()
		                 {
			                 @Override
			                 protected
			                 void onSuccess( Object o )
			                 {
				                 // "1" marks a password change for the shared onSuccess handler.
				                 mvpView.onSuccess( "1" );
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
