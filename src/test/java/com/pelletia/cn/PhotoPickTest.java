/*
 * Tests the photo picker and cropping screens against a media store provider that keeps images in
 * an in-memory SQLite table. Before each test three PNG files of random opaque pixels are written
 * to a cache folder and inserted through the content resolver. The provider fills each row's
 * folder name, byte size and a strictly rising date_added from the file. `grid` waits until the
 * picker has filled its album list and photo grid from those rows, then lays the grid out so its
 * cells can be tapped. The tests cover a single pick that is cropped and saved, multi-select with
 * a limit returned from the preview, and taps that must change nothing.
 */
package com.pelletia.cn;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.cn.photo.PhotoListScanActivity;
import com.pelletia.cn.photo.PhotoObject;
import com.pelletia.cn.photo.PhotoSelectActivity;
import com.pelletia.cn.photo.PhotoSelectPresenter;
import com.pelletia.cn.photo.PhotoTailorActivity;
import com.pelletia.cn.photo.PhotographHolder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoPickTest extends ScreenTestBase {

    /** The media store as the system keeps it: a file's size and folder are read when it is added. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * In-memory database (`create(null)`), so each provider instance starts with an empty
         * images table.
         */
        private SQLiteDatabase db;
        /**
         * Count of inserts so far, added to the insert time so that rows inserted within the same
         * second still get distinct, rising date_added values.
         */
        private int added;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table images(_id integer primary key, _data text, bucket_display_name text, date_added integer, _size integer)");
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File file = new File(values.getAsString(Media.DATA));
            // Folder name comes from the file's parent directory, which is DCIM for every photo
            // the setup inserts.
            values.put(Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
            // `File.length` gives 0 for a file that does not exist, so a bad path is stored with
            // size 0 rather than failing.
            values.put(Media.SIZE, file.length());
            // With three inserts at second t the rows get t, t+1 and t+2, so photo2 is always the
            // newest when rows are sorted by date_added.
            values.put(Media.DATE_ADDED, System.currentTimeMillis() / 1000 + added++);
            // The returned uri ends with the new row id, as the system media store's insert does.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change no rows and report zero.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Absolute paths in insertion order, so `paths[i]` is photoi.png; the tests compare results
     * against these.
     */
    private String[] paths = new String[3];

    @Before
    public void putPhotosInTheMediaStore() throws Exception {
        // Registered under the authority "media", the authority of `Media.EXTERNAL_CONTENT_URI`,
        // so both the inserts below and the picker's queries reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The selection list is static and outlives each test, so it must be emptied or a previous
        // test's checks would carry over.
        PhotoSelectPresenter.selectList.clear();
        File dir = new File(app().getCacheDir(), "DCIM");
        dir.mkdirs();
        // Two photos of 200 px sides and one of 20 px, so the listing can be checked against image
        // size.
        int[] sides = {200, 200, 20};
        for (int i = 0; i < 3; i++) {
            Bitmap bitmap = Bitmap.createBitmap(sides[i], sides[i], Bitmap.Config.ARGB_8888);
            // Seeding with the index makes each photo's pixels repeatable across runs and
            // different from the other photos; OR-ing in 0xFF000000 forces full opacity.
            Random random = new Random(i);
            for (int x = 0; x < sides[i]; x++)
                for (int y = 0; y < sides[i]; y++) bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
            File file = new File(dir, "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths[i] = file.getAbsolutePath();
            ContentValues values = new ContentValues();
            values.put(Media.DATA, paths[i]);
            // Only the path is supplied; the provider's insert fills in the remaining columns.
            app().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** The picker once the media store's answers have filled its album list and photo grid. */
    private AdapterView<?> grid(Activity select, int cells) {
        AdapterView<?> grid = select.findViewById(R.id.gv_photos);
        AdapterView<?> albums = select.findViewById(R.id.lv_ablum_ar);
        // The grid and album adapters are filled asynchronously, so this waits for the exact cell
        // count, not just for an adapter to be set.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == cells && albums.getAdapter() != null);
        assertEquals(2, albums.getAdapter().getCount());
        // An AdapterView creates no child views until it is measured and laid out, so `getChildAt`
        // would return null without these two calls.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void pickedPhotoIsCroppedAndItsSavedPathReturned() {
        // Opening the crop screen makes it start the picker itself, which `next` checks and opens.
        PhotoTailorActivity tailor = open(PhotoTailorActivity.class);
        PhotoSelectActivity select = next(PhotoSelectActivity.class);
        // camera cell, then the newest of the two photos big enough to list
        click(grid(select, 3).getChildAt(1).findViewById(R.id.image_photo));
        // Tapping the image itself, with no selection limit given, ends the pick at once.
        assertTrue(select.isFinishing());
        // Hands the picker's result to the crop screen as the system would deliver it.
        shadowOf(tailor).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ImageView frame = (ImageView) ((ViewGroup) tailor.findViewById(R.id.clipImageLayout)).getChildAt(0);
        waitFor(() -> frame.getDrawable() != null);
        // The crop frame shows photo1 at its full 200 by 200 size.
        assertEquals(200, frame.getDrawable().getIntrinsicWidth());
        assertEquals(200, frame.getDrawable().getIntrinsicHeight());
        click(tailor.findViewById(R.id.btn_submit));
        waitFor(tailor::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(tailor).getResultCode());
        String path = shadowOf(tailor).getResultIntent().getStringExtra("result_path");
        // The saved file is written to a different path but keeps the source file name.
        assertNotEquals(paths[1], path);
        assertEquals("photo1.png", new File(path).getName());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertTrue(size.outWidth > 0);
        // Reading only the bounds shows the crop is a non-empty square.
        assertEquals(size.outWidth, size.outHeight);
    }

    @Test
    public void multiModeChecksUpToTheLimitAndReturnsTheCheckedPhotosFromThePreview() {
        Bundle extras = new Bundle();
        // A limit of 1 puts the picker in checking mode, where the finish button counts checks
        // against the limit.
        extras.putInt("selectNumber", 1);
        PhotoSelectActivity select = open(PhotoSelectActivity.class, extras);
        AdapterView<?> grid = grid(select, 3);
        click(grid.getChildAt(1).findViewById(R.id.imgbtn_photo));
        assertEquals("完成(1/1)", ((TextView) select.findViewById(R.id.finish_btn)).getText().toString());
        // A second check beyond the limit is refused with a toast, and the first stays checked.
        click(grid.getChildAt(2).findViewById(R.id.imgbtn_photo));
        assertEquals("你最多只能选择1张图片", toast());

        // In checking mode tapping the image opens the preview instead of finishing.
        click(grid.getChildAt(2).findViewById(R.id.image_photo));
        PhotoListScanActivity scan = next(PhotoListScanActivity.class);
        // The preview shows the tapped cell's photo as the second of the two listed photos.
        assertEquals("2/2", ((TextView) scan.findViewById(R.id.txt_load_info)).getText().toString());
        click(scan.findViewById(R.id.btn_submit));
        // The preview's result carries no data; the picker then finishes with its own result built
        // from the checked list.
        shadowOf(select).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), null);
        ArrayList<PhotoObject> photos = shadowOf(select).getResultIntent().getParcelableArrayListExtra("photos");
        assertEquals(1, photos.size());
        // Only the checked photo1 comes back, not the photo that was previewed.
        assertEquals(paths[1], photos.get(0).getOriginalPath());
    }

    @Test
    public void anEmptyPreviewAndAPlusCellWithNoListenerIgnoreTaps() {
        Bundle extras = new Bundle();
        extras.putInt("selectNumber", 1);
        PhotoSelectActivity select = open(PhotoSelectActivity.class, extras);
        grid(select, 3);
        // Preview with nothing checked still opens the preview screen.
        click(select.findViewById(R.id.tv_preview_ar));
        PhotoListScanActivity scan = next(PhotoListScanActivity.class);
        click(scan.findViewById(R.id.layout_select));
        // Tapping the select area on an empty preview leaves nothing checked.
        assertTrue(PhotoSelectPresenter.selectList.isEmpty());
        // A holder built on its own has no click listener; the test passes as long as this tap
        // throws nothing.
        click(new PhotographHolder(select).findViewById(R.id.image_graph));
    }
}
