/*
 * Registers the device's push id with the server and updates the user's working and
 * voice-notification settings. setPushInfo records the outcome in the "ispush" preference: true
 * after a successful registration, and false after a failure or after sending the id "empty".
 * setWorking reuses the profile submission endpoint with no image and reports to the view.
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
import com.pelletia.cn.view.IJPushView;

public class JPushPresenter extends BasePresenter<IJPushView> {
	public
	JPushPresenter( IJPushView mvpView )
	{
		super( mvpView );
	}

	public
	void setPushInfo( final String registerid )
	{
		// The body combines the current user id, the push register id and a constant platform tag.
		RequestObject info = new RequestObject();
		info.setUserid( BaseApplication.getInstance().getUserId_2() );
		info.setRegisterid( registerid );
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
						// The literal "empty" is treated as clearing the registration, so the call
						// still goes out but the flag is stored as false. registerid must not be
						// null, since equals is called on it here.
						if ( registerid.equals( "empty" ) )
						{
							SharePrefUtil.saveBoolean( BaseApplication.getInstance() ,
							                           "ispush" , false );
						}
						else
						{
							SharePrefUtil
									.saveBoolean( BaseApplication.getInstance() , "ispush" ,
									              true );
						}

					}

					@Override
					protected
					void onFailure( ResultResponse resultResponse )
					{
						// A failed registration clears the flag, so the stored state does not show
						// push as enabled after an error from this call.
						super.onFailure( resultResponse );
						SharePrefUtil.saveBoolean( BaseApplication.getInstance() , "ispush" ,
						                           false );
					}
				} );
	}

	public
	void setWorking( final String work ,final String voiceNotification)
	{
		// Only the work flag, the voice setting and the user id are set; they go to the same
		// submitUser endpoint that profile edits use, with null as the image part.
		RequestObject info = new RequestObject();
		info.setVoiceNotification( voiceNotification );
		info.setWork( work );
		info.setUserid( BaseApplication.getInstance().getUserId_2() );
		String            baseStr     = CommonUtil.getBase64( info );
		String            signStr     = MD5.MD5( baseStr + "logistics" );
		addSubscription( AppClient.getApiService().submitUser( baseStr, signStr,null ),
		                 new SubscriberCallBack()
		                 {
			                 @Override
			                 protected
			                 void onSuccess( Object o )
			                 {
				                 // The view receives the work value it asked for, not data taken
				                 // from the reply.
				                 mvpView.onSuccess( work );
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
