/*
 * Shows a screen of gatherings split into a weekly group of five entries and a monthly group of
 * ten, each hidden under a header that expands and collapses. onCreate binds every label, applies
 * two asset fonts, starts the flipper and attaches one click listener per entry. Each listener
 * packs fixed extras (day, time, place, title, two coordinates and a picture id) into an Intent
 * and opens DetailMajlis with a custom transition. The two toggle methods flip the visibility of
 * the sub-layouts and swap the header arrows. Back navigation, from the key or the toolbar, leaves
 * with a reverse transition.
 */
package ahmad.appiques.mtdm;

import ahmad.appiques.mtdm.mingguan.DetailMajlis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class InfoMajlis extends AppCompatActivity {

    /**
     * The headers bulanan and mingguan get the medium font. The fifteen item labels get the thin
     * font, and each opens its own detail screen.
     */
    TextView bulanan, mingguan, mingguanItem1, mingguanItem2, mingguanItem3, mingguanItem4, mingguanItem5
            , bulananItem1, bulananItem2, bulananItem3, bulananItem4, bulananItem5, bulananItem6, bulananItem7, bulananItem8, bulananItem9, bulananItem10;
    /**
     * Containers for the weekly and monthly item lists. Both start GONE, and their visibility is
     * the only state the toggle methods read.
     */
    RelativeLayout subMingguan, subBulanan;
    Animation inAnimation;
    ImageView ttl3;

    private Toolbar mToolbar;

    int mFlipping = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        // The layout must contain every id looked up below, with a matching view type, or the
        // casts and later calls fail inside onCreate.
        setContentView(R.layout.info_majlis);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);

        // Must follow setSupportActionBar so the up arrow appears on this toolbar; a tap on it is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bulanan = (TextView) findViewById(R.id.bulanan);
        mingguan = (TextView) findViewById(R.id.mingguan);

        // m1 to m5 are the weekly labels, and b1 to b10 further down are the monthly ones.
        mingguanItem1 = (TextView) findViewById(R.id.m1);
        mingguanItem2 = (TextView) findViewById(R.id.m2);
        mingguanItem3 = (TextView) findViewById(R.id.m3);
        mingguanItem4 = (TextView) findViewById(R.id.m4);
        mingguanItem5 = (TextView) findViewById(R.id.m5);


        bulananItem1 = (TextView) findViewById(R.id.b1);
        bulananItem2 = (TextView) findViewById(R.id.b2);
        bulananItem3 = (TextView) findViewById(R.id.b3);
        bulananItem4 = (TextView) findViewById(R.id.b4);
        bulananItem5 = (TextView) findViewById(R.id.b5);
        bulananItem6 = (TextView) findViewById(R.id.b6);
        bulananItem7 = (TextView) findViewById(R.id.b7);
        bulananItem8 = (TextView) findViewById(R.id.b8);
        bulananItem9 = (TextView) findViewById(R.id.b9);
        bulananItem10 = (TextView) findViewById(R.id.b10);


        subMingguan = (RelativeLayout) findViewById(R.id.subMingguan);
        // Both lists start collapsed, so the first tap on either header takes the expand branch of
        // its toggle method.
        subMingguan.setVisibility(View.GONE);
        subBulanan = (RelativeLayout) findViewById(R.id.subBulanan);
        subBulanan.setVisibility(View.GONE);

        String fontPath1 = "font/renexthin.otf";
        // createFromAsset throws if the font file is missing from assets, which stops the activity
        // during creation. Each typeface is made once and shared by every label that uses it.
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath1);

        String fontPath2 = "font/renemedium.otf";
        Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath2);


        bulanan.setTypeface(tf2);
        mingguan.setTypeface(tf2);

        mingguanItem1.setTypeface(tf);
        mingguanItem2.setTypeface(tf);
        mingguanItem3.setTypeface(tf);
        mingguanItem4.setTypeface(tf);
        mingguanItem5.setTypeface(tf);

        bulananItem1.setTypeface(tf);
        bulananItem2.setTypeface(tf);
        bulananItem3.setTypeface(tf);
        bulananItem4.setTypeface(tf);
        bulananItem5.setTypeface(tf);
        bulananItem6.setTypeface(tf);
        bulananItem7.setTypeface(tf);
        bulananItem8.setTypeface(tf);
        bulananItem9.setTypeface(tf);
        bulananItem10.setTypeface(tf);

        // setFillAfter keeps the animation's end state once it finishes, and reset returns it to
        // its start so it can run from the beginning.
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.inslow);
        inAnimation.setFillAfter(true);
        inAnimation.reset();

        ViewFlipper flipper = (ViewFlipper) findViewById(R.id.flipper1);
        // The flipper cycles through its child views on its own, at its flip interval, until it is
        // stopped. mFlipping records that it was started.
        flipper.startFlipping();
        mFlipping = 1;


        // This is weekly entry 1, and every listener below follows the same pattern: a fresh
        // explicit Intent to DetailMajlis, seven extras under the same keys, then startActivity
        // and the slide transition. Renaming a key means changing it in all fifteen listeners and
        // in the activity that reads them.
        mingguanItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                // exHari, exMasa, exLocation and exTitle are Strings, so the receiver has to read
                // them with getStringExtra.
                i.putExtra("exHari", "Setiap Jumaat");
                i.putExtra("exMasa", "9:15 PM");
                i.putExtra("exLocation", "Masjid Muadz Jabal Setiawangsa, KL");
                i.putExtra("exTitle", "MAJLIS TA'LIM DARUL MURTADZA");
                // These literals are doubles, so they are stored as double extras and must be read
                // back with getDoubleExtra; reading them as float or String gives the default
                // instead.
                i.putExtra("exLat", 3.178385);
                i.putExtra("exLongt", 101.737883);
                // This is a drawable resource id stored as an int extra.
                i.putExtra("exPic", R.drawable.mim1);

                startActivity(i);

                // Must come right after startActivity to apply to that transition: anim1 animates
                // the incoming DetailMajlis screen and anim2 animates this one as it leaves.
                overridePendingTransition(R.anim.anim1, R.anim.anim2);

            }

        });


        // Weekly entry 2 sends the same seven extras as entry 1, with its own values.
        mingguanItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Ahad");
                i.putExtra("exMasa", "11:00 AM");
                i.putExtra("exLocation", "Masjid Al-Irsyad, Jalan Persiaran Subang Mewah, USJ1 (Subang Mewah), Subang Jaya");
                i.putExtra("exTitle", "MADRAS AN-NUR");
                i.putExtra("exLat", 3.0476053);
                i.putExtra("exLongt", 101.6021182);
                i.putExtra("exPic", R.drawable.mim2);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);

            }

        });


        mingguanItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Isnin");
                i.putExtra("exMasa", "9:00 PM");
                i.putExtra("exLocation", "Jalan P8h Presint 8 Putrajaya, Wilayah Persekutuan Putrajaya");
                i.putExtra("exTitle", "JALSAH ISNIN");
                i.putExtra("exLat", 2.930583);
                i.putExtra("exLongt", 101.679134);
                i.putExtra("exPic", R.drawable.jalsahposter);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);

            }

        });


        mingguanItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                // The embedded newline puts the week qualifier on its own line wherever this
                // string is shown unchanged in a TextView.
                i.putExtra("exHari", "Setiap Selasa \nMinggu Pertama & Kedua");
                i.putExtra("exMasa", "Selepas Maghrib");
                i.putExtra("exLocation", "Masjid Tengku Ampuan Jemaah, Bukit Jelutong");
                i.putExtra("exTitle", "MASJID TENGKU AMPUAN JEMAAH");
                i.putExtra("exLat", 3.099507);
                i.putExtra("exLongt", 101.539464);
                i.putExtra("exPic", R.drawable.mim4);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);

            }

        });

        mingguanItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Rabu \nMinggu Keempat");
                i.putExtra("exMasa", "Selepas Maghrib");
                i.putExtra("exLocation", "Jalan Enggang Timur 1 Taman Keramat 54200 Kuala Lumpur, Selangor");
                i.putExtra("exTitle", "MASJID AL-ANSAR TAMAN KERAMAT");
                i.putExtra("exLat", 3.169908);
                i.putExtra("exLongt", 101.744038);
                i.putExtra("exPic", R.drawable.mim5);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);

            }

        });


        // The monthly entries start here. They send the same extras to the same screen, with the
        // week of the month placed in exHari after a newline.
        bulananItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Sabtu \nMinggu Ke-3");
                i.putExtra("exMasa", "Selepas Maghrib");
                i.putExtra("exLocation", "Masjid Baitul Aman, Jalan Damai Off Jalan Ampang, KL");
                i.putExtra("exTitle", "MAJLIS AL-IMAM AL-HABIB ABDULLAH ALAWI AL-HADDAD");
                i.putExtra("exLat", 3.1634707);
                i.putExtra("exLongt", 101.7309567);
                i.putExtra("exPic", R.drawable.bim1);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);

            }

        });

        bulananItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Sabtu \nMinggu Ke-4");
                i.putExtra("exMasa", "Selepas Maghrib");
                i.putExtra("exLocation", "Masjid Sultan Salahuddin Abdul Aziz Shah, Shah Alam");
                i.putExtra("exTitle", "MAJLIS ASMA'UL HUSNA MTDM");
                i.putExtra("exLat", 3.078622);
                i.putExtra("exLongt", 101.520718);
                i.putExtra("exPic", R.drawable.bim2);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);


            }

        });


        bulananItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Rabu \nMinggu Ke-3");
                i.putExtra("exMasa", "Selepas Maghrib");
                i.putExtra("exLocation", "Masjid Darul Ehsan Taman TAR, Ampang, KL");
                i.putExtra("exTitle", "MASJID TAMAN TAR, AMPANG");
                i.putExtra("exLat", 3.16802);
                i.putExtra("exLongt", 101.7652);
                i.putExtra("exPic", R.drawable.bim3);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);


            }

        });


        bulananItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Rabu \nMinggu Pertama");
                i.putExtra("exMasa", "Selepas Maghrib");
                i.putExtra("exLocation", "Pertubuhan Kebajikan Al-Muhibbin Taman ASEAN, Malim, Melaka");
                i.putExtra("exTitle", "PERTUBUHAN KEBAJIKAN AL-MUHIBBIN");
                i.putExtra("exLat", 2.2356115);
                i.putExtra("exLongt", 102.220787);
                i.putExtra("exPic", R.drawable.bim4);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);


            }

        });

        bulananItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Ahad \nMinggu Ke-2");
                i.putExtra("exMasa", "Selepas Maghrib");
                i.putExtra("exLocation", "Masjid Al-Bukhary, Jalan Hang Tuah, KL");
                i.putExtra("exTitle", "MAJLIS ASMA'UL HUSNA, MASJID AL-BUKHARY, KL");
                i.putExtra("exLat", 3.139315);
                i.putExtra("exLongt", 101.704853);
                // exPic is 0 here rather than a drawable id, and 0 is never a valid resource id,
                // so this entry carries no picture. Monthly entry 6 does the same.
                i.putExtra("exPic", 0);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);


            }

        });

        bulananItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Selasa \nMinggu ke-3");
                i.putExtra("exMasa", "Selepas Maghrib");
                i.putExtra("exLocation", "Surau Saujana Impian, Kajang");
                i.putExtra("exTitle", "SURAU SAUJANA IMPIAN");
                i.putExtra("exLat", 3.0082642);
                i.putExtra("exLongt", 101.7910201);
                i.putExtra("exPic", 0);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);


            }

        });

        bulananItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Khamis \nMinggu ke-2");
                i.putExtra("exMasa", "Selepas Isyak");
                i.putExtra("exLocation", "Masjid Mutiara Rini, Skudai Johor");
                i.putExtra("exTitle", "MASJID MUTIARA RINI, SKUDAI, JOHOR");
                i.putExtra("exLat", 1.517832);
                i.putExtra("exLongt", 103.641091);
                i.putExtra("exPic", R.drawable.bim7);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);


            }

        });

        bulananItem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Jumaat \nMinggu ke-2");
                i.putExtra("exMasa", "Selepas Subuh");
                i.putExtra("exLocation", "Masjid Jamek Bandar Baru Uda, Johor Bahru");
                i.putExtra("exTitle", "MASJID JAMEK BANDAR BARU UDA");
                i.putExtra("exLat", 1.496603);
                i.putExtra("exLongt", 103.7149384);
                i.putExtra("exPic", R.drawable.bim8);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);


            }

        });

        bulananItem9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Khamis \nMinggu ke-3");
                // This time is written with a period, while the weekly times use a colon; either
                // way the value passes through as plain text.
                i.putExtra("exMasa", "9.00 PM");
                i.putExtra("exLocation", "Masjid Sultan Ahmad Shah, UIA Gombak");
                i.putExtra("exTitle", "MASJID SULTAN AHMAD SHAH UIA");
                i.putExtra("exLat", 3.253028);
                i.putExtra("exLongt", 101.735839);
                i.putExtra("exPic", R.drawable.bim9);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);


            }

        });

        // This is the last monthly entry. Adding an entry means adding a layout id, a field, a
        // findViewById call, a typeface call and a listener of this form.
        bulananItem10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(InfoMajlis.this, DetailMajlis.class);

                i.putExtra("exHari", "Setiap Ahad \nMinggu Ke-3");
                i.putExtra("exMasa", "Selepas Maghrib");
                i.putExtra("exLocation", "Masjid Bukit Antarabangsa, Ampang, Selangor");
                i.putExtra("exTitle", "MASJID BUKIT ANTARABANGSA, AMPANG");
                i.putExtra("exLat", 3.177561);
                i.putExtra("exLongt", 101.768596);
                i.putExtra("exPic", R.drawable.bim10);

                startActivity(i);

                overridePendingTransition(R.anim.anim1, R.anim.anim2);


            }

        });


    }

    /**
     * Expands or collapses the weekly list. A public void method taking a View is the form Android
     * requires for a click handler named in a layout's onClick attribute.
     */
    public void toggle_contents(View v) {

        // isShown is true only when the view and every ancestor are visible, so the current
        // expanded state is read from the view itself rather than from a separate flag.
        if (subMingguan.isShown()) {
            Fx.slide_up(this, subMingguan);

            subMingguan.setVisibility(View.GONE);
            // Removes any animation still attached to the container now that it is hidden.
            subMingguan.clearAnimation();

            Drawable draw2 = getResources().getDrawable(R.drawable.arritam);
            // The left drawable stays btn1 in both branches. Only the right icon changes, to
            // arritam when collapsed and to arritamup when expanded.
            mingguan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn1), null, draw2, null);

            // A 20 ms buzz marks each toggle. This needs the VIBRATE permission in the manifest,
            // otherwise vibrate throws a SecurityException.
            Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vb.vibrate(20);

        } else {
            // Visibility is set before Fx.slide_down runs. The collapse branch uses the reverse
            // order: slide_up runs first and GONE follows.
            subMingguan.setVisibility(View.VISIBLE);
            Drawable draw = getResources().getDrawable(R.drawable.arritamup);
            mingguan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn1), null, draw, null);

            Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vb.vibrate(20);

            Fx.slide_down(this, subMingguan);
        }

    }

    /**
     * Applies the same toggle as toggle_contents to the monthly list and its header, which keeps
     * btn2 as its left drawable.
     */
    public void toggle_contents2(View v) {

        if (subBulanan.isShown()) {
            Fx.slide_up(this, subBulanan);

            subBulanan.setVisibility(View.GONE);
            subBulanan.clearAnimation();

            Drawable draw2 = getResources().getDrawable(R.drawable.arritam);
            bulanan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn2), null, draw2, null);

            Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vb.vibrate(20);

        } else {
            subBulanan.setVisibility(View.VISIBLE);
            Drawable draw = getResources().getDrawable(R.drawable.arritamup);
            bulanan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn2), null, draw, null);

            Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vb.vibrate(20);

            Fx.slide_down(this, subBulanan);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The initial true is always overwritten. The result is true when the up arrow is handled
        // here, and otherwise whatever the superclass returns.
        boolean res = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the toolbar up arrow through onBackPressed so it leaves with the same
                // reverse transition as the back key.
                onBackPressed();
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition only takes effect when called right after finish or
        // startActivity. It therefore follows super.onBackPressed, which by default finishes the
        // activity, so anim3 and anim4 replace the default exit animation.
        overridePendingTransition(R.anim.anim3, R.anim.anim4);

    }


}
