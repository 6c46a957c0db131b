/*
 * Displays the text carried under the content extra of the starting intent in a single view, with
 * a toolbar Up arrow. Up goes through onBackPressed, so both Up and Back close the screen with the
 * anim3/anim4 transition.
 */
package ahmad.appiques.mtdm.mingguan;

import ahmad.appiques.mtdm.R;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Opened from the notification of AlarmReceiver: shows the message it gets under "content".
 */
public class Murtadza extends AppCompatActivity {

    TextView content;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.murtadza);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        content = (TextView) findViewById(R.id.content);
        // Read once in onCreate from the starting intent; nothing here updates it afterwards.
        content.setText(getIntent().getStringExtra("content"));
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
        overridePendingTransition(R.anim.anim3, R.anim.anim4);
    }
}
