/*
 * Submits profile edits: the caller's encoded form is sent with an optional head image. On success
 * the UserInfo cached in the application singleton is patched with the returned values, and the
 * view is told of success before that update happens. On failure the view gets the server's
 * message.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.ICompileUserView;

import okhttp3.MultipartBody;

public
class CompileUserPresenter extends BasePresenter<ICompileUserView> {
	public
	CompileUserPresenter( ICompileUserView mvpView )
	{
		super( mvpView );
	}

	/**
	 * 提交用户信息
	 * */
	public
	void submitUser( String baseStr, String url )
	{
		// The image part stays null when url is empty, so the profile is submitted without a file.
		MultipartBody.Part part = null;
		if (!CommonUtil.isEmpty( url ))
		{
			part = CommonUtil.getRequestPart( url,"headimage" );
		}
		String md5Sign = MD5.MD5( baseStr + "logistics" );
		addSubscription( AppClient.getApiService().submitUser( baseStr, md5Sign,part ),
		                 new SubscriberCallBack<UserInfo>()
		                 {
			                 @Override
			                 protected
			                 void onSuccess( UserInfo userInfo )
			                 {
				                 mvpView.loadSuccess();
				                 // The existing cached object is patched instead of being replaced
				                 // by the reply, so its other fields keep their values; this step
				                 // needs a user to be cached already.
				                 UserInfo user = BaseApplication.getInstance()
				                                                                         .getUserInfo();
				                 user.setNickname( userInfo.getNickname() );
				                 // The head image is copied only when a new one was uploaded, so a
				                 // text-only edit keeps the cached picture.
				                 if ( !CommonUtil.isEmpty( url ) )
					                 user.setHeadimage( userInfo.getHeadimage() );
				                 BaseApplication.getInstance().setUserInfo( user );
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
