/*
 * Screen for entering a new baby: a name, a birth date from a date picker, a blood type from a
 * spinner and a photo. Tapping the photo opens the gallery picker. Its result goes to the system
 * crop action, and the cropped bitmap becomes JPEG bytes that Glide shows in the image button.
 * Saving checks the fields, stores the baby through BabyHelper, posts a notification for it and
 * replaces this screen with the detail screen at the baby's list position.
 */
package com.ralnera.mybaby;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnera.mybaby.data.Baby;
import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;

import java.io.File;

public class AddActivity extends BaseActivity {

    private static final String TAG = AddActivity.class.getSimpleName();


    @BindView(R.id.edit_name_a)
    EditText editName;

    @BindView(R.id.save_button_a)
    Button saveBtn;

    @BindView(R.id.edit_birth_a)
    EditText editBirth;

    @BindView(R.id.imageButton_a)
    ImageView imageButton;

    @BindView(R.id.spinner_a)
    Spinner blood_spinner;

    Uri imageUri;
    /**
     * JPEG bytes of the cropped photo; null until a crop returns, which is what the save check
     * tests.
     */
    byte[] imageBytes;
    /**
     * Cropped bitmap, kept only so onStop can recycle it; the JPEG bytes outlive it.
     */
    Bitmap bitmap;
    /**
     * Stays 0 until the date picker reports a date, so a year below 1 means no birth date was
     * picked.
     */
    int birthYear;
    int birthMonth;
    int birthDay;
    /**
     * Label of the selected spinner item; null until the spinner reports a selection.
     */
    String bloodType;
    Activity activity;
    String text = "";

    private void openDetail(int position) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), DetailActivity.class);
        intent.putExtra("com.ralnera.mybaby.EXTRA_POSITION", position);
        // If a DetailActivity already exists in the task, CLEAR_TOP brings it forward and drops
        // the screens above it; finish then removes this form either way.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void startCrop(){
        // Asks the system crop action for a square 256 by 256 crop of imageUri, with the bitmap
        // itself returned in the result extras under "data"; the reply arrives in onActivityResult
        // with code 1001.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            // A picked image goes through the crop step; the cropped bitmap becomes the photo
            switch (requestCode){
                // Code 999 crops whatever imageUri already holds, without picking a new image.
                case 999:
                    startCrop();
                    break;
                // Gallery pick: remember the chosen image so the crop step can read it.
                case 1000:
                    imageUri = data.getData();
                    startCrop();
                    break;
                case 1001:
                    Bundle extras = data.getExtras();
                    // Without extras no photo is set, and imageBytes keeps its previous value.
                    if(extras != null) {
                        bitmap = extras.getParcelable("data");
                        imageBytes = BabyHelper.toJpegBytes(bitmap);
                        Glide.with(this).load(imageBytes).into(imageButton);
                    }
                    // Removes a file at the image URI's path if one exists on disk.
                    File file = new File(imageUri.getPath());
                    if(file.exists())
                        file.delete();
                    break;
            }
        }
    }

    @OnClick(R.id.imageButton_a)
    void onClickImgBtn(){
        // Opens the gallery picker; its result comes back with request code 1000.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 1000);
    }

    @OnClick(R.id.save_button_a)
    void onClickSaveBtn(){
        // A photo is required before any other field is checked.
        if (imageBytes == null){
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.dear_my_baby_toast_add_photo),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        String name = editName.getText().toString();
        // Name must be nonempty and a date must have been picked; blood type is not checked.
        if (name == null || name.length() < 1 || birthYear < 1){
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.dear_my_baby_alert_toast_msg),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Baby baby = new Baby(name, birthYear, birthMonth, birthDay, bloodType, imageBytes);

        BabyHelper.saveBaby(getApplicationContext(), baby);

        // The position is looked up after saving, so the notification and the detail screen point
        // at the stored entry.
        int position = BabyList.babies.indexOf(baby);

        BabyHelper.showNotification(activity, baby, position);

        openDetail(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the notification helper gets this activity as its context.
        activity = this;
        setContentView(R.layout.detail_add_activity_layout);
        ButterKnife.bind(this);

        blood_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                bloodType = (String)adapter.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The picker is bound to the birth field; its callback only stores the date parts that the
        // save check reads.
        new DatePickerListener(editBirth, this, new DatePickCallback() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                birthYear = year;
                birthMonth = month;
                birthDay = day;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Only the bitmap is released here; imageBytes survives, so a photo cropped before the
        // screen stopped can still be saved.
        if(bitmap != null) {
           bitmap.recycle();
           bitmap = null;
        }
        super.onStop();
    }
}
