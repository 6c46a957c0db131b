/*
 * Shows the centre's longer info with a toolbar Up arrow and two asset fonts. No code sets the
 * text, so it comes from the layout. Up and Back both end in onBackPressed, so the screen closes
 * with the anim3/anim4 transition either way.
 */
package ahmad.appiques.mtdm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * The centre's longer info, opened from the lanjut link of MaklumatMtdm.
 */
public class MtdmDetail extends AppCompatActivity {

    TextView tajuk, infolong;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtdm_detail);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tajuk = (TextView) findViewById(R.id.tajuk);
        infolong = (TextView) findViewById(R.id.infolong);
        tajuk.setTypeface(Typeface.createFromAsset(getAssets(), "font/renemedium.otf"));
        infolong.setTypeface(Typeface.createFromAsset(getAssets(), "font/renexthin.otf"));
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
        // Called right after super.onBackPressed finishes the activity, so the pending transition
        // applies to this close.
        overridePendingTransition(R.anim.anim3, R.anim.anim4);
    }
}
