/*
 * Shows a two-column grid of the image files found in three app sub-folders (compress, resize and
 * crop). onCreate picks the theme before inflating the layout, then getImages scans each folder in
 * turn into the shared fileNames list. That same list object is handed to the nested ImageAdapter,
 * which binds each path to a thumbnail, date, size and pixel dimensions. Tapping a card opens
 * Full_Image_Activity with that file's path.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalrivia.resize.imagecrop.R;
import com.jalrivia.resize.imagecrop.utils.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResultFolder_Activity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_header_title;
    private ImageView img_back_arrow;
    private RecyclerView rvImagesList;
    private GridLayoutManager layoutManager;
    private ImageAdapter imageAdapter;
    /**
     * Filled by setAllImages and read by ImageAdapter as the same list, so the scan must finish
     * before the adapter is created or the grid starts empty.
     */
    private List<String> fileNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only API 26 exactly gets the Oreo theme; below 26 the orientation is also left
        // unspecified. setTheme has to run before setContentView to take effect.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_Transparent_Oreos);
        } else {
            setTheme(R.style.Theme_Transparent);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        setContentView(R.layout.activity_result_folder);
        statusBarhide();
        // These assignments set the shared static folders in utils; getImages then reassigns
        // direct_sub_folder three times, leaving it on the crop folder.
        utils.direct_sd = utils.create_app_folder(this);
        utils.direct_sub_folder = utils.create_sub_folder(this, getString(R.string.compress_sub_folder));
        initView();
        manageHeader();
        getImages();

        layoutManager = new GridLayoutManager(ResultFolder_Activity.this, 2, GridLayoutManager.VERTICAL, false);
        rvImagesList.setLayoutManager(layoutManager);
        imageAdapter = new ImageAdapter(ResultFolder_Activity.this, fileNames);
        rvImagesList.setAdapter(imageAdapter);
    }

    public void statusBarhide() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    private void initView() {
        rvImagesList = findViewById(R.id.rvImagesList);
    }

    private void manageHeader() {
        txt_header_title = findViewById(R.id.txt_header_title);
        img_back_arrow = findViewById(R.id.img_back_arrow);

        img_back_arrow.setVisibility(View.VISIBLE);

        txt_header_title.setText(getString(R.string.result_sub_folder));

        img_back_arrow.setOnClickListener(this);
    }


    /**
     * Appends, never clears, so each call adds to what earlier folders already put in fileNames.
     * The extension match is case-insensitive, so "A.JPG" counts; a folder that cannot be listed
     * adds nothing.
     */
    private void setAllImages() {
        if (utils.direct_sub_folder.listFiles() != null) {
            for (File file : utils.direct_sub_folder.listFiles()) {
                String fileName = file.getName().toLowerCase();
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    fileNames.add(file.getAbsolutePath()); // If it is a jpg or jpeg or png file, add it to the list.
                }
            }
        }
    }

    /**
     * The order compress, resize, crop is the order the images appear in the grid.
     */
    private void getImages() {

        utils.direct_sub_folder = utils.create_sub_folder(this, getString(R.string.compress_sub_folder));
        setAllImages();
        utils.direct_sub_folder = utils.create_sub_folder(this, getString(R.string.resize_sub_folder));
        setAllImages();
        utils.direct_sub_folder = utils.create_sub_folder(this, getString(R.string.crop_sub_folder));
        setAllImages();

        Log.e("Images List", "= " + fileNames.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back_arrow) {
            onBackPressed();
        }
    }

    /**
     * Inner class, so its inflater and the click handler use the enclosing activity's services and
     * getString.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        private Context mContext;
        private List<String> imagesList;

        public ImageAdapter(Activity context, List<String> imagesList) {
            this.imagesList = imagesList;
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.raw_images, null);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            String strName = imagesList.get(position);
            Log.e("strName", " " + strName);

            // Glide shows the placeholder while loading and the launcher icon if the path cannot
            // be decoded.
            Glide.with(mContext)
                    .load(strName)
                    .placeholder(R.mipmap.image_placeholder_square)
                    .error(R.mipmap.ic_launcher)
                    .into(itemHolder.ivItem);

            File file = new File(strName);
            // lastModified gives 0 for a file that does not exist, which formats as the epoch
            // date.
            Date result = new Date(file.lastModified());
            itemHolder.tvDate.setText(utils.mmm_dd_yyyy.format(result));
            Log.e("date",  " " + result.toString());

            // Integer division picks the largest nonzero unit: 1,572,864 bytes gives 1536 KB and
            // then 1 MB, shown as "1 MB"; 900 bytes gives 0 KB and is shown as "900 Byte". A
            // zero-length file sets no size text.
            long fileSizeInBytes = file.length();
            long fileSizeInKB = fileSizeInBytes / 1024;
            long fileSizeInMB = fileSizeInKB / 1024;
            if (fileSizeInMB != 0) {
                itemHolder.tvImgSize.setText(fileSizeInMB + " MB");
                Log.e("fileSizeInMB", " " + fileSizeInMB);
            } else if (fileSizeInKB != 0) {
                itemHolder.tvImgSize.setText(fileSizeInKB + " KB");
                Log.e("fileSizeInKB", " " + fileSizeInKB);
            } else if (fileSizeInBytes != 0) {
                itemHolder.tvImgSize.setText(fileSizeInBytes + " Byte");
                Log.e("fileSizeInBytes", " " + fileSizeInBytes);
            }

            // With inJustDecodeBounds only the header is read, so dimensions come back without
            // allocating pixels; if decoding fails, outWidth and outHeight are -1.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(strName, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            // Height is printed first: an image 1920 wide and 1080 tall shows "1080 x 1920".
            itemHolder.tvImgHW.setText(imageHeight + " x " + imageWidth);
            Log.e("width", " " + imageWidth);
            Log.e("height", " " + imageHeight);

            itemHolder.cardItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; the absolute path is passed on as a
                    // string under "PHOTO_FILE_PATH".
                    Uri originalImagePath = Uri.parse(imagesList.get(position));
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE", getString(R.string.icon_name));
                    bundle.putString("PHOTO_FILE_PATH", originalImagePath.toString());
                    Intent intent = new Intent(ResultFolder_Activity.this, Full_Image_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return imagesList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            private CardView cardItem;
            private ImageView ivItem;
            private TextView tvImgSize, tvImgHW, tvDate;

            public ItemViewHolder(View itemView) {
                super(itemView);
                cardItem = itemView.findViewById(R.id.cardItem);
                ivItem = itemView.findViewById(R.id.ivItem);
                tvImgSize = itemView.findViewById(R.id.tvImgSize);
                tvImgHW = itemView.findViewById(R.id.tvImgHW);
                tvDate = itemView.findViewById(R.id.tvDate);
            }
        }
    }
}
