/*
 * Fills a detail screen from the extras of its starting intent and opens a maps view of the stored
 * coordinates. onCreate reads every value once: four strings go into the text views, two doubles
 * go into lat and longt for the map button, and a drawable id decides whether the picture shows.
 * Going out to the map plays anim1/anim2, and coming back plays anim3/anim4.
 */
package ahmad.appiques.mtdm.mingguan;

import ahmad.appiques.mtdm.R;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One majlis: the title, day, time, place and picture that InfoMajlis sends, and a map of it.
 */
public class DetailMajlis extends AppCompatActivity {

    TextView tvTitle, tvHari, tvMasa, tvLocation;
    ImageView imgPic, btnMap;
    double lat, longt;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_majlis);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvHari = (TextView) findViewById(R.id.tvHari);
        tvMasa = (TextView) findViewById(R.id.tvMasa);
        tvLocation = (TextView) findViewById(R.id.tvLocation);
        imgPic = (ImageView) findViewById(R.id.imgPic);
        btnMap = (ImageView) findViewById(R.id.btnMap);

        // The activity must be started with extras. A missing key gives null text, 0.0 for a
        // coordinate and 0 for the picture, which hides the picture.
        Bundle ex = getIntent().getExtras();
        tvTitle.setText(ex.getString("exTitle"));
        tvHari.setText(ex.getString("exHari"));
        tvMasa.setText(ex.getString("exMasa"));
        tvLocation.setText(ex.getString("exLocation"));
        lat = ex.getDouble("exLat");
        longt = ex.getDouble("exLongt");

        // 0 stands for no picture.
        int pic = ex.getInt("exPic");
        if (pic != 0) {
            imgPic.setImageResource(pic);
        } else {
            imgPic.setVisibility(View.GONE);
        }

        Typeface tf = Typeface.createFromAsset(getAssets(), "font/renexthin.otf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "font/renemedium.otf");
        tvTitle.setTypeface(tf2);
        tvHari.setTypeface(tf);
        tvMasa.setTypeface(tf);
        tvLocation.setTypeface(tf);

        btnMap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Concatenating the doubles writes them in decimal form, so lat 3.0476053 and
                // longt 101.6021182 give daddr=3.0476053,101.6021182.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=" + lat + "," + longt)));
                overridePendingTransition(R.anim.anim1, R.anim.anim2);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the finish in super.onBackPressed, so the anim3/anim4 pair replaces the
        // default close animation.
        overridePendingTransition(R.anim.anim3, R.anim.anim4);
    }
}
