/*
 * Shows an information screen with a flipping image banner, styled text and a row of image
 * buttons, each of which hands off to another activity or an outside app through an Intent.
 * onCreate binds every view, applies two asset fonts, starts the flipper and attaches the click
 * listeners. The arrow and map images share mapmasjid, which reads the current position from
 * GPSTracker and opens a directions URL, or asks GPSTracker to show its settings alert when no
 * location is available. Every forward launch is followed by overridePendingTransition with
 * anim1/anim2, while leaving by the back key or the toolbar up arrow uses anim3/anim4.
 */
package ahmad.appiques.mtdm;

import android.annotation.SuppressLint;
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
import android.widget.ViewFlipper;

public class MaklumatMtdm extends AppCompatActivity{
	
	ImageView picarrow,picmap,btnUtube,btnGmail,btnWeb,btnScloud,btnFb,btnTwtr;
	TextView infoshort,alamat1,alamat2,lanjut;
    /**
     * Filled by mapmasjid from GPSTracker on each tap that finds a location, and overwritten by
     * the next such tap.
     */
    double latitude;
    double longitude;
    GPSTracker gps;
	/**
	 * Set to 1 once onCreate has started the flipper.
	 */
	int mFlipping = 0;
    private Toolbar mToolbar;
	
	@Override@SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maklumat_mtdm);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar has run, so these
        // calls must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);

        ViewFlipper flipper = ((ViewFlipper) findViewById(R.id.flipper1));
        // startFlipping cycles through the flipper's child views on a timer until it is stopped.
        flipper.startFlipping();     	    	    
        mFlipping = 1;
		
		infoshort = (TextView) findViewById(R.id.infoshort);
        lanjut = (TextView) findViewById(R.id.lanjut);
		alamat1 = (TextView) findViewById(R.id.alamat1);
		alamat2 = (TextView) findViewById(R.id.alamat2);
        picarrow = (ImageView) findViewById(R.id.picarrow);
        picmap = (ImageView) findViewById(R.id.picmap);

        btnFb = (ImageView) findViewById(R.id.btnFb);
        btnTwtr = (ImageView) findViewById(R.id.btnTwtr);
        btnUtube = (ImageView) findViewById(R.id.btnUtube);
        btnGmail = (ImageView) findViewById(R.id.btnGmail);
        btnWeb = (ImageView) findViewById(R.id.btnWeb);                
        btnScloud = (ImageView) findViewById(R.id.btnScloud);
		
    	// createFromAsset throws if the path is not in the app's assets, which would end onCreate
    	// before any listener is attached.
    	Typeface tf = Typeface.createFromAsset(getAssets(), "font/renexthin.otf");
    	Typeface tf2 = Typeface.createFromAsset(getAssets(), "font/renemedium.otf");

    	infoshort.setTypeface(tf);
        lanjut.setTypeface(tf2);
    	alamat2.setTypeface(tf);
    	alamat1.setTypeface(tf2);

        picarrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mapmasjid();
			}
		});

        lanjut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(MaklumatMtdm.this,MtdmDetail.class);
                startActivity(i);
                overridePendingTransition(R.anim.anim1, R.anim.anim2);
            }
        });

        picmap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mapmasjid();
			}
		});
        
        btnFb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	fbapp();
			}
		});
        
        btnTwtr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	twtr();
			}
		});
        
        btnUtube.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	utube();
			}
		});
        
        btnGmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String to = "mail@examplecentre.example";
                String subject = "";
                String message = "";
                // ACTION_SEND with the message/rfc822 type limits the chooser to apps that accept
                // that MIME type, such as mail clients. The empty subject and body leave those
                // fields for the user to fill in.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                email.putExtra(Intent.EXTRA_TEXT, message);
                email.setType("message/rfc822");
                // createChooser shows the picker on every tap, even when the user has set a
                // default app.
                startActivity(Intent.createChooser(email, "Choose an Email client :"));
                overridePendingTransition(R.anim.anim1, R.anim.anim2);
			}
		});
        
        btnWeb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	String url = "http://examplecentre.example";
            	// An http ACTION_VIEW opens the link in the default browser or in an app
            	// registered for that address.
            	Intent i = new Intent(Intent.ACTION_VIEW);
            	i.setData(Uri.parse(url));
            	startActivity(i);
            	overridePendingTransition(R.anim.anim1, R.anim.anim2);
			}
		});
        
        btnScloud.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	String url = "https://soundcloud.com/examplecentre";
            	Intent i = new Intent(Intent.ACTION_VIEW);
            	i.setData(Uri.parse(url));
            	startActivity(i);
            	overridePendingTransition(R.anim.anim1, R.anim.anim2);
			}
		});
	
	}

    //the following method handles the click event on the action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in onCreate. Sending it to onBackPressed
            // gives it the same exit animation as the back key.
            case android.R.id.home: {
                onBackPressed();
                result = true;
                break;
            }
            default: {
                // Menu items not handled here take the superclass's result.
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, so the transition set next applies to
        // this exit.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim3, R.anim.anim4);
    }

	public void mapmasjid() {
		
        // A new GPSTracker is built on each tap, and canGetLocation chooses between launching the
        // maps route and prompting for settings.
        gps = new GPSTracker(MaklumatMtdm.this);
 
        if(gps.canGetLocation()){
             
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            
        	String destination = "Example Place";
            
            // The two doubles are joined as text. For example, latitude 3.1 and longitude 101.7
            // give saddr=3.1,101.7, and the destination string is appended unchanged as daddr.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
            Uri.parse("http://maps.google.com/maps?saddr="+latitude+","+longitude+"&daddr="+destination));
            startActivity(intent);
            overridePendingTransition(R.anim.anim1,R.anim.anim2);
    
        }else{

            gps.showSettingsAlert();
        }
	}
	
	public void fbapp(){
		
		try {
//			This is uses "fb" custom url of facebook app. It will work only if you have installed facebook app in your device.
//			 @throws: android.content.ActivityNotFoundException if facebook app is not installed.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
			startActivity(intent);
			overridePendingTransition(R.anim.anim1, R.anim.anim2);
		}
		catch (Exception e) {
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://facebook.com/examplecentre")));
            overridePendingTransition(R.anim.anim1, R.anim.anim2);
		}
	}
	
	public void twtr(){
		
		try {
//			 open application if app has been installed
	        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("twitter://user?screen_name=examplecentre")));
	        overridePendingTransition(R.anim.anim1, R.anim.anim2);
	    } catch (Exception e) {
	        // app has not been installed, open page on web
	    	startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/#!/examplecentre" )));
	    	overridePendingTransition(R.anim.anim1, R.anim.anim2);
	    }
		
	}
	
	public void utube(){
		
		// Unlike fbapp and twtr, this launch has no app-scheme attempt and no fallback.
		Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setData(Uri.parse("http://www.youtube.com/user/examplecentre"));
    	startActivity(intent);
    	overridePendingTransition(R.anim.anim1, R.anim.anim2);
		
	}
}
