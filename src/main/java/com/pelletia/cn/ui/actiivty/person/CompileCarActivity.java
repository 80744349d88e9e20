/*
 * Lets a user bind a new vehicle or edit an existing one, depending on whether a CarObject arrived
 * under the car extra. The type, load and length choices come from three dictionaries. Each is
 * read from a SharePrefUtil cache or fetched by DictionaryPresenter, then kept as parallel name
 * and id lists that the roll dialogs index into. Licence images come in through a type 8 bus
 * notice, and the vehicle photo through an activity result with request code 7. The submit button
 * builds a CarObject for CompilrCarPresenter, which answers through onSuccess or onFail.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.entity.DictionaryObject;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.photo.PhotoTailorActivity;
import com.pelletia.cn.presenter.CompilrCarPresenter;
import com.pelletia.cn.presenter.DictionaryPresenter;
import com.pelletia.cn.ui.view.RollChooseDialog;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.IDictionaryView;
import com.pelletia.cn.view.ISubmitView;

import java.util.ArrayList;

public class CompileCarActivity extends BaseMvpActivity<CompilrCarPresenter>
        implements ISubmitView, IDictionaryView{

    @BindView(R.id.edt_car_number)
    public EditText carNumberEdt;
    @BindView(R.id.txt_car_type)
    public TextView carTypeTxt;
    @BindView(R.id.txt_car_weight)
    public TextView carWeightTxt;
    @BindView(R.id.txt_car_length)
    public TextView carLengthTxt;
    @BindView(R.id.txt_car_license)
    public TextView carLicenseTxt;
    @BindView(R.id.txt_car_car)
    public TextView carTxt;

    @BindView(R.id.txt_top_title)
    public TextView titleTopTxt;
    @BindView(R.id.txt_top_text)
    public TextView textTxt;

    /**
     * dealRxbus fills the two licence paths and onActivityResult fills the vehicle photo path. All
     * three are null until then.
     */
    private String licenceFront;
    private String licenceBack;
    private String imgUrl;

    /**
     * Non-null only when editing. getBundleExtras sets it, and it is used both to prefill the form
     * and to choose the update path at submit.
     */
    private CarObject carObject;
    /**
     * Display names shown in the roll dialogs, one list per dictionary.
     */
    private ArrayList<String> types = new ArrayList<>();
    private ArrayList<String> length = new ArrayList<>();
    private ArrayList<String> weight = new ArrayList<>();

    /**
     * Dictionary ids that match the name lists above position for position, so a pick at index i
     * reads the id at index i from here.
     */
    private ArrayList<String> typeIds = new ArrayList<>();
    private ArrayList<String> lengthIds = new ArrayList<>();
    private ArrayList<String> weightIds = new ArrayList<>();

    /**
     * A separate presenter for dictionary lookups, whose results arrive in loadSuccess and
     * loadFail.
     */
    private DictionaryPresenter presenter;

    /**
     * Ids of the user's picks. They stay empty until a dialog choice is made, and in edit mode an
     * empty id means that field is not sent.
     */
    private String typeId = "";
    private String lengthId = "";
    private String weightId = "";


    @Override
    protected CompilrCarPresenter createPresenter() {
        mvpPresenter = new CompilrCarPresenter(this);
        return mvpPresenter;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_compile_car);
    }

    /**
     * loadData runs only if getBundleExtras has already stored a car by this point.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        presenter = new DictionaryPresenter(this);

        titleTopTxt.setText(getString(R.string.compile_car));
        textTxt.setVisibility(View.VISIBLE);
        textTxt.setText(getString(R.string.submit));

        if(carObject != null)
            loadData(carObject);

        // The second argument is both the cache key and the key that loadSuccess switches on. It
        // must match one of its cases exactly, carlenght included, or the entries are dropped.
        getCarType("carType", "cartype");
        getCarType("carLength", "carlenght");
        getCarType("ratedLoad", "carweight");
    }

    private void getCarType(String type, String key) {
        // An empty cache starts a network fetch whose result reaches loadSuccess with the same
        // key. A cached JSON list is parsed and passed in directly.
        String carjson = SharePrefUtil.getString(this, key, "");
        if(CommonUtil.isEmpty(carjson)) {
            presenter.getDictionary(type, key);
        }else {
            ArrayList<DictionaryObject> list = (ArrayList<DictionaryObject>) GsonTools
                    .changeGsonToList(carjson, DictionaryObject.class);
            loadSuccess(list, key);
        }
    }


    /**
     * Prefills the form from the existing car. The picked-id fields stay empty, so dictionary
     * fields the user does not touch are not sent on update.
     */
    private void loadData(CarObject carObject) {
        carNumberEdt.setText(carObject.getNumber());
        carTypeTxt.setText(carObject.getCarType());
        carWeightTxt.setText(carObject.getRatedLoad());
        carLengthTxt.setText(carObject.getCarLength());
        carLicenseTxt.setText("已上传");
        carTxt.setText("已上传");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // 更新车辆信息
        if (extras.containsKey("car"))
            carObject = extras.getParcelable("car");
    }


    @OnClick({R.id.layout_car_weight, R.id.layout_car_type, R.id.layout_car_length,
            R.id.layout_car_car, R.id.layout_car_license})
    public void toClickLayout(View view) {
        switch (view.getId()) {
            case R.id.layout_car_type:
                // Each dialog opens only after its dictionary has loaded; before that, a tap does
                // nothing.
                if(types.size() != 0)
                    setDialogData(types.toArray(new String[types.size()]), "0");
                break;
            case R.id.layout_car_weight:
                if(weight.size() != 0)
                    setDialogData(weight.toArray(new String[weight.size()]), "1");
                break;
            case R.id.layout_car_length:
                if(length.size() != 0)
                    setDialogData(length.toArray(new String[length.size()]), "2");
                break;

            // The licence image paths come back through dealRxbus as a type 8 notice, not as an
            // activity result.
            case R.id.layout_car_license:
                Bundle bundle = new Bundle();
                bundle.putString("type", "license");
                readyGo(PictureActivity.class, bundle);
                break;
            case R.id.layout_car_car:
                // onActivityResult matches request code 7 to read the photo path.
                readyGoForResult(PhotoTailorActivity.class, 7);
                break;
            default:
                break;
        }
    }

    // type == 0 ==> 车型   type == 1 ==》 吨位  type == 2 ==》车长
    private void setDialogData(final String[] strings, final String type) {
        // position is the chosen index. It indexes both strings and the matching id list, which
        // holds only while the two keep the same length and order.
        RollChooseDialog dialog = new RollChooseDialog(this, strings);
        dialog.setChooseListener(new RollChooseDialog.IRollChooseListener() {
            @Override
            public void getChoose(int position) {
                // The type code selects which label and id field the pick updates. For example,
                // choosing index 1 in the weight dialog shows weight[1] and stores weightIds[1].
                switch (type) {
                    case "0":
                        carTypeTxt.setText(strings[position]);
                        typeId = typeIds.get(position);
                        break;
                    case "1":
                        carWeightTxt.setText(strings[position]);
                        weightId = weightIds.get(position);
                        break;
                    case "2":
                        carLengthTxt.setText(strings[position]);
                        lengthId = lengthIds.get(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }




    @Override
    public void onSuccess() {
        showDialogDismiss();
        finish();
        post(new Notice(3));
    }

    @Override
    public void onFail(String msg) {
        showDialogDismiss();
        CommonUtil.toast(msg);
    }

    @OnClick({R.id.img_top_back, R.id.txt_top_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.txt_top_text:
                String number = carNumberEdt.getText().toString();
                String type = carTypeTxt.getText().toString();
                String weight = carWeightTxt.getText().toString();
                String lenght = carLengthTxt.getText().toString();
                // The edit path runs no completeness check. It sets only changed or newly picked
                // values, plus the user and car ids. For example, if the number equals the stored
                // one and no dialog was used, only the two ids are set. Image paths are passed as
                // they stand, null when no new image was chosen.
                if(carObject != null) { // 修改车辆
                    CarObject carObject1 = new CarObject();
                    if(!carObject.getNumber().equals(number))
                        carObject1.setNumber(number);
                    if(!CommonUtil.isEmpty(typeId))
                        carObject1.setCarType(typeId);
                    if(!CommonUtil.isEmpty(weightId))
                        carObject1.setRatedLoad(weightId);
                    if(!CommonUtil.isEmpty(lengthId))
                        carObject1.setCarLength(lengthId);
                    carObject1.setUserid(BaseApplication.getInstance().getUserId_2());
                    carObject1.setCarid(carObject.getCarid());
                    mvpPresenter.updateCar(carObject1, licenceFront, licenceBack, imgUrl);
                    showDialogLoading();
                }else { // 绑定车辆
                    // The bind path needs every text field and all three image paths. The
                    // dictionary values sent are the picked ids, not the displayed names.
                    if (CommonUtil.isEmpty(number) || CommonUtil.isEmpty(type)  ||
                            CommonUtil.isEmpty(weight) || CommonUtil.isEmpty(lenght) ||
                            CommonUtil.isEmpty(imgUrl) || CommonUtil.isEmpty(licenceFront) ||
                            CommonUtil.isEmpty(licenceBack)) {
                        CommonUtil.toast("信息不完整");
                    }else {
                        CarObject carObject1 = new CarObject();
                        carObject1.setUserid(BaseApplication.getInstance().getUserId_2());
                        carObject1.setNumber(number);
                        carObject1.setCarType(typeId);
                        carObject1.setRatedLoad(weightId);
                        carObject1.setCarLength(lengthId);
                        mvpPresenter.submitCar(carObject1, licenceFront, licenceBack, imgUrl);
                        // onSuccess or onFail closes this loading dialog.
                        showDialogLoading();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // 证件照上传完成
        if(notice.type == 8) {
            CarObject object = (CarObject) notice.content;
            licenceFront = object.getDriveLicenceFront();
            licenceBack = object.getDriveLicenceBack();
            carLicenseTxt.setText("已上传");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7:
                // A null Intent leaves the previous photo path and label in place.
                if (data != null) {
                    imgUrl = data.getStringExtra("result_path");
                    carTxt.setText("已上传");
                }
                break;
        }
    }



    @Override
    public void loadFail(String message) {
        CommonUtil.toast(message);
    }

    @Override
    public void loadSuccess(ArrayList<DictionaryObject> response, String key) {
        // The loop starts at index 1, so the first dictionary entry is never offered. Name and id
        // are appended together, which keeps the parallel lists aligned. Each call appends, so
        // loading the same key again would add its entries a second time.
        for(int i = 1; i < response.size(); i++){
            DictionaryObject object = response.get(i);
            String name = object.getName();
            String dictionaryid = object.getDictionaryid();
            switch (key) {
                case "cartype":
                    types.add(name);
                    typeIds.add(dictionaryid);
                    break;
                case "carlenght":
                    length.add(name);
                    lengthIds.add(dictionaryid);
                    break;
                case "carweight":
                    weight.add(name);
                    weightIds.add(dictionaryid);
                    break;
                default:
                    break;
            }
        }
    }
}
