/*
 * Submits real-name verification: the caller's pre-encoded form string and the front and back ID
 * card images go out as one multipart request. The view then hears onSuccess, or onFail with the
 * server's message.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.view.ICertificationView;

import okhttp3.MultipartBody;

public
class CertificationPresenter extends BasePresenter<ICertificationView> {
	public
	CertificationPresenter( ICertificationView mvpView )
	{
		super( mvpView );
	}

	/**
	 * 实名认证
	 * */
	public
	void realnameAuth( String baseStr , String cameraUrl , String picUrl )
	{
		// Each image path is wrapped as a multipart part named for its card side, and both parts
		// are built whatever the paths hold.
		MultipartBody.Part cameraPart = CommonUtil
			                                .getRequestPart( cameraUrl , "idcardfrontside" );
		MultipartBody.Part picPart    = CommonUtil
			                                .getRequestPart( picUrl , "idcardbackside" );
		// Only baseStr is signed; the image parts are not covered by the signature.
		String md5Sign = MD5.MD5( baseStr + "logistics" );
		addSubscription( AppClient.getApiService()
		                          .realnameAuth( baseStr , md5Sign , cameraPart ,
		                                         picPart ) , new SubscriberCallBack()
		{
			@Override
			protected
			void onSuccess( Object o )
			{
				mvpView.onSuccess();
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
