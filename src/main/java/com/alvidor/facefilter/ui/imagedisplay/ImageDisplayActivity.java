/*
 * Shows a processed photo with a horizontal strip of filters and lets the user share or save it.
 * onCreate binds the views, builds the presenter, reads a sticker model stored as JSON in
 * preferences and a bitmap from the private file myImage, then passes both, with the overlay, to
 * processImage. The ImageDisplayView methods receive results: setImage stores and shows a bitmap,
 * setAdaptor fills the filter strip, and showProgress and dismissDialog toggle the spinner.
 */
package com.alvidor.facefilter.ui.imagedisplay;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alvidor.facefilter.R;
import com.alvidor.facefilter.ui.camera.detector.GraphicOverlay;
import com.alvidor.facefilter.ui.sticker.StickerAdaptor;
import com.alvidor.facefilter.ui.sticker.StickerModel;
import com.alvidor.facefilter.util.AppUtil;
import com.alvidor.facefilter.util.GraphicsUtil;
import com.google.gson.Gson;
import com.lib.trackapp.AdsPriority;
import com.sm.tracking.SMProjectAppCompatActivity;
import com.sm.tracking.SMUtility;

import java.io.InputStream;
import java.util.ArrayList;

public class ImageDisplayActivity extends SMProjectAppCompatActivity implements ImageDisplayView {

    private ImageView imageView;
    private ImageDisplayPresenter imageDisplayPresenter;
    private GraphicOverlay overlay;
    private Bitmap imageBitmap;
    private RecyclerView filterRecylerView;
    private ProgressBar progressBar;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        // Runs after setContentView because findViewById finds nothing before the layout is set,
        // and before the presenter is built so the view fields exist for any callback.
        init();
        AppUtil.addToolbar(this);
        imageDisplayPresenter = new ImageDisplayPresenter(this,this);
        imageDisplayPresenter.init();
        sharedPreferences = getSharedPreferences("STICKERFILE", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // With no saved entry this is the empty string, and Gson returns null for empty input, so
        // stickerModel can be null when passed on to processImage.
        String json = sharedPreferences.getString("StickerModel", "");
        StickerModel stickerModel = gson.fromJson(json, StickerModel.class);
        // try-with-resources closes the stream. A missing file or read error is only printed and
        // processImage is skipped. Data BitmapFactory cannot decode yields a null bitmap, which is
        // still passed on.
        try (InputStream imageStream = openFileInput("myImage")) {
           Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
            imageDisplayPresenter.processImage(overlay,bitmap,stickerModel);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the banner loads whether or not the image did.
        showBannerAds();

    }

    private void showBannerAds() {
        LinearLayout holderView=findViewById(R.id.ads_layout);
        SMUtility.setFBAdMBannerAds(holderView, AdsPriority.FB_ADS,false);
    }

    private void init() {
        imageView= findViewById(R.id.displayImage);
        overlay = findViewById(R.id.overlay);
        filterRecylerView = findViewById(R.id.filterRecylerView);
        progressBar = findViewById(R.id.progress_circular);
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // Kept so that share, save and setAdaptor use the latest shown image. Hiding the spinner
        // here ends the wait started by showProgress or a filter tap.
        imageBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        progressBar.setVisibility(View.GONE);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.shareImage:
                // Until setImage has run this field is null, and only a toast is shown.
                if (imageBitmap == null) {
                    Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                } else {
                    Uri uri = GraphicsUtil.saveBitmapintoFolder(ImageDisplayActivity.this, imageBitmap);
                    AppUtil.shareImage(ImageDisplayActivity.this, uri);
                }
                return true;

            case R.id.savedItem:
                if (imageBitmap == null) {
                    Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                } else {
                    // The file name is the current time in milliseconds, a 13-digit number. A
                    // false result gives no message.
                    if (GraphicsUtil.saveImage(imageBitmap, System.currentTimeMillis() + "")) {
                        Toast.makeText(getApplicationContext(), "Save Succesfully", Toast.LENGTH_LONG).show();
                    }
                }
                return true;


        }

        // Items other than share and save fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void setAdaptor(final ArrayList<ImageDisplayModel> listFilter) {
        // The adaptor gets its own copy, while clicks index into listFilter. Both hold the same
        // elements in the same order, so a tapped position maps to the same model.
        final ArrayList<ImageDisplayModel> list = new ArrayList<>();
        list.addAll(listFilter);
        // Captured once, so every tap filters this bitmap rather than the output of an earlier
        // tap, even after setImage replaces imageBitmap.
        final Bitmap sourceBitmap = imageBitmap;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecylerView.setLayoutManager(layoutManager);
        StickerAdaptor adaptor = new StickerAdaptor(this, list);
        filterRecylerView.setAdapter(adaptor);
        adaptor.setStickerOnClick(new StickerAdaptor.StickerOnClick() {
            @Override
            public void onClick(int position) {
                // The spinner stays until setImage or dismissDialog hides it.
                progressBar.setVisibility(View.VISIBLE);

                imageDisplayPresenter.applyFilter(sourceBitmap,listFilter.get(position).getImageFilter());
            }

            @Override
            public void onLongClick(int position) {

            }
        });

    }



}
