/*
 * Loads albums and photos for the picker and keeps the shared selection. Each query runs on a new
 * thread through AlbumController and posts its list to a Handler. The handler stores the list and
 * calls showAlbum or showPhoto on the view, using message code 0 for recent photos, 1 for albums
 * and 2 for one album. The static selectList and photoList are shared by every instance and by the
 * screens that read them. compareWithSelect copies selectList's checks onto freshly queried photos
 * by path, and selectPicFromCamera launches the camera into a file that the activity reads back on
 * its result.
 */
package com.pelletia.cn.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.pelletia.cn.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;

public class PhotoSelectPresenter extends BasePresenter<IphotoView> {

    /*<editor-fold desc="内部变量">*/

    /**
     * 选择列表
     */
    public static ArrayList<PhotoObject> selectList = new ArrayList<>();
    /**
     * 单个文件夹的图片列表
     */
    public static ArrayList<PhotoObject> photoList = new ArrayList<>();
    /**
     * 控制类
     */
    private AlbumController albumController;
    /**
     * 相册列表的集合
     */
    private ArrayList<AlbumObject> albumArray;
    /**
     * 上下文
     */
    private Context context;

    /**
     * Target file of the last camera launch; it is null until selectPicFromCamera runs and is read
     * back by the activity's request-1 result.
     */
    private File cameraFile = null;

    /*</editor-fold>*/

    //region 构造函数

    /**
     * 构造函数
     *
     * @param mvpView
     */
    public PhotoSelectPresenter(IphotoView mvpView) {
        // This constructor leaves context and albumController null, so the query and camera
        // methods need the two-argument one.
        super(mvpView);
    }

    /**
     * 构造函数
     *
     * @param mvpView
     */
    public PhotoSelectPresenter(IphotoView mvpView, Context c) {
        super(mvpView);

        this.context = c;
        this.albumController = new AlbumController(c);

        // Queries start as soon as the presenter is built, so the view must already be able to
        // receive showAlbum and showPhoto.
        initialized();
    }

    //endregion ----------------------------------------------------------------------\\


    public File getCameraFile() {
        return cameraFile;
    }

    public AlbumObject getAlbumObjectByPosition(int position) {


        // Returns null when the albums have not arrived yet or when position is past the end, for
        // example position 5 with 5 albums.
        if (albumArray != null && position < albumArray.size())
            return albumArray.get(position);

        else
            return null;


    }

    /**
     * A no-argument Handler uses the Looper of the thread that creates the presenter; the activity
     * builds it in processLogic, so results are handled on the main thread, where views may be
     * touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {//消息处理

            // Results posted after mvpView becomes null are dropped.
            if (mvpView != null) {

                super.handleMessage(msg);

                switch (msg.what) {

                    /**
                     * 处理获取最近图片
                     */
                    case 0:

                        ArrayList<PhotoObject> list = (ArrayList<PhotoObject>) msg.obj;
                        // Each recent or album result replaces photoList rather than merging into
                        // it.
                        photoList = list;
                        mvpView.showPhoto(list, true);

                        break;

                    /**
                     * 获取相册列表
                     */
                    case 1:

                        ArrayList<AlbumObject> aList = (ArrayList<AlbumObject>) msg.obj;

                        // getAlbumObjectByPosition indexes albumArray, so row positions in the
                        // album list map onto this list.
                        albumArray = aList;
                        mvpView.showAlbum(aList);

                        break;

                    /**
                     * 获取单个相册里图片
                     */
                    case 2:

                        ArrayList<PhotoObject> namePhotoList = (ArrayList<PhotoObject>) msg.obj;
                        photoList = namePhotoList;
                        mvpView.showPhoto(namePhotoList, false);

                        break;

                    default:
                        break;
                }
            }
        }
    };

    /**
     * 初始化图片列表和相册列表
     */
    public void initialized() {

        getAllAlbum();
        getRecentlyPhoto();
    }


    public void selectPicFromCamera() {


        // Nothing happens when FileUtil.GetSDState returns false, so the camera tile then does
        // nothing.
        if (FileUtil.GetSDState()) {

            cameraFile = FileUtil.createPhotoFile(context);

            try {
                // Clears any file already at that path; the camera still launches from the finally
                // block even if the delete throws.
                FileUtil.deleteFile(cameraFile);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                // 调用相机
                Intent openCameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);

                Uri mOutPutFileUri = Uri.fromFile(cameraFile);

                // EXTRA_OUTPUT makes the camera write the image to cameraFile. context must be an
                // Activity, because the result comes back through its startActivityForResult with
                // request code 1.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        mOutPutFileUri);

                ((Activity) context).startActivityForResult(openCameraIntent,
                        1);

                cameraFile.getParentFile().mkdirs();

            }
        }
    }

    /**
     * 获取单个相册的文件
     *
     * @param albumObject
     */
    public void getPhotoByAblumName(final AlbumObject albumObject) {

        // The query runs off the main thread, and its result reaches the view through handler code
        // 2.
        new Thread() {
            public void run() {

                super.run();

                ArrayList<PhotoObject> photoList = (ArrayList<PhotoObject>) albumController.getAlbum(albumObject.getName());

                // Marks photos already in selectList so that their checks survive switching
                // albums.
                photoList = compareWithSelect(photoList);

                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = photoList;
                handler.sendMessage(msg);

            }

            ;
        }.start();
    }

    /**
     * 获取所有的相册
     */
    private void getAllAlbum() {

        new Thread() {
            public void run() {

                super.run();
                // Unlike the recent query, a null album list is still posted.
                ArrayList<AlbumObject> albums = (ArrayList<AlbumObject>) albumController.getAlbums();


                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = albums;

                handler.sendMessage(msg);
            }

            ;
        }.start();
    }

    /**
     * 获取最近拍摄的图片来显示在手机相片上
     */
    public void getRecentlyPhoto() {

        new Thread() {

            public void run() {

                super.run();
                ArrayList<PhotoObject> photoModels = (ArrayList<PhotoObject>) albumController.getCurrent();

                // A null recent list sends nothing, so the grid keeps what it already showed.
                if (photoModels != null) {

                    photoModels = compareWithSelect(photoModels);


                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = photoModels;
                    handler.sendMessage(msg);
                }
            }

            ;
        }.start();
    }

    /**
     * 比较已选的图片
     *
     * @param pList
     */
    private ArrayList<PhotoObject> compareWithSelect(ArrayList<PhotoObject> pList) {

        // Nested scan of selected against queried photos: each selected path checks at most the
        // first photo with an equal original path, then stops. For example, selected /a.jpg
        // against [/b.jpg, /a.jpg] checks index 1. Checks are only set, never cleared, on the
        // given objects in place.
        int selectLenght = selectList.size();//已选图片长度
        int photoLenght = pList.size();//相册或者图片列表长度

        //将已选图片和查询到的所有图片进行比较

        for (int i = 0; i < selectLenght; i++) {

            PhotoObject item = selectList.get(i);

            for (int j = 0; j < photoLenght; j++) {

                PhotoObject pObject = pList.get(j);

                if (pObject.getOriginalPath().equals(item.getOriginalPath())) {

                    pObject.setChecked(true);

                    break;
                }
            }
        }

        return pList;
    }
}
