/*
 * Runs the main screen: a two-tab pager, plus invitation, call, greeting-form and greeting-card
 * panels that bottom navigation and Back swap by toggling visibility. Submitting a greeting writes
 * the message to Firebase Realtime Database under the sender's name as key, shows a shaking card,
 * and three seconds later hands off to MailSendSplash. A child listener on the database root feeds
 * every key and value into the RecyclerView's adapter, so stored and new greetings both appear.
 * onDestroy removes that listener and cancels the pending hand-off. Layout buttons call the dial
 * and WhatsApp share methods.
 */
package com.selvovel.invitation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements Tab1.OnFragmentInteractionListener ,Tab2.OnFragmentInteractionListener,

        BottomNavigationView.OnNavigationItemSelectedListener{
    private BottomNavigationView bottomNavigationView;

    /**
     * 3000 ms, so the card stays on screen for 3 seconds before the mail splash.
     */
    private static int SPLASH_TIME_OUT= 3000;

    RadioButton fairad,sumrad;
    LinearLayout callLayout, greetingLayout,greetingCardLayout, cardModel;
    RelativeLayout viewPagerLayout,invitationLayout;
    ImageButton greetSubmitButton;
    TextView greetingCardMessage, greetingCardAuthor;
    EditText greetingMsgET, greetingAuthET;
    /**
     * Loaded once in onCreate and replayed on each submit.
     */
    private Animation mShakeAnimation;
    /**
     * Both the greeting write and the child listener work from the root reference of this shared
     * instance.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    TextView name, message, dear, dearItem;
    RecyclerView recyclerView;
    /**
     * Built while recyclerView is still null; onCreate replaces it once the RecyclerView exists,
     * and the listener fetches the adapter from the RecyclerView, not from this field.
     */
    Adapter adapter = new Adapter(recyclerView, this, new ArrayList<String>(), new ArrayList<String>());
    RadioGroup radioGroup;
    ImageView gifMain;
    /**
     * Kept so onDestroy can remove this same listener instance.
     */
    ChildEventListener greetingListener;
    /**
     * Bound to the main thread's looper; one shared handler lets both the submit handler and
     * onDestroy cancel a pending hand-off.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPagerLayout = findViewById(R.id.viewplayout);
        invitationLayout = findViewById(R.id.invitationfrag);
        callLayout = findViewById(R.id.call_layout);
        greetingLayout = findViewById(R.id.greeting_layout);
        greetingCardLayout = findViewById(R.id.greetResultLayout);
        greetSubmitButton = findViewById(R.id.greeting_submit_button);
        greetingCardMessage = findViewById(R.id.greetResultMsg);
        greetingCardAuthor = findViewById(R.id.greetResultBy);
        greetingMsgET = findViewById(R.id.greeting_message_et);
        greetingAuthET = findViewById(R.id.greeting_name_et);
        cardModel = findViewById(R.id.card_model);
        name = findViewById(R.id.recycluName);
        message = findViewById(R.id.recycluName);
        dear = findViewById(R.id.dear);
        dearItem = findViewById(R.id.deariitem);
        radioGroup = findViewById(R.id.radiogroup);
        gifMain = findViewById(R.id.bggifmain);
        // Only the pager starts visible; onBackPressed treats all four panels being gone as the
        // home state.
        invitationLayout.setVisibility(View.GONE);
        callLayout.setVisibility(View.GONE);
        greetingLayout.setVisibility(View.GONE);
        greetingCardLayout.setVisibility(View.GONE);
        mShakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shaking_animation);

        greetSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty name is rejected; a name of spaces or an empty message still goes
                // through.
                if (greetingAuthET.length() == 0) {
                    Toast.makeText(MainActivity.this, "Please enter your name", Toast.LENGTH_SHORT).show();
                    return;
                }
                greetingLayout.setVisibility(View.GONE);
                greetingCardLayout.setVisibility(View.VISIBLE);
                cardModel.startAnimation(mShakeAnimation);
                // The card shows the raw text, while the database key below is cleaned.
                greetingCardMessage.setText(greetingMsgET.getText().toString());
                greetingCardAuthor.setText(greetingAuthET.getText().toString());
                String msg = greetingMsgET.getText().toString();
                // A key can't hold . # $ [ ] / or control characters: each becomes a space.
                String author = greetingAuthET.getText().toString().replaceAll("[.#$\\[\\]/\\p{Cntrl}]", " ");
                // setValue replaces whatever is stored under that key, so two names that clean to
                // the same key share one greeting, e.g. "A.B" and "A/B" both become "A B". The
                // toast appears once the write completes.
                database.getReference().child(author).setValue(msg).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Toast.makeText(MainActivity.this, "Preparing to send the card", Toast.LENGTH_LONG).show();
                    }
                });
                // Hides the keyboard that was open for the form, using the button's window token.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // Drops any earlier pending hand-off, so repeated taps launch MailSendSplash only
                // once, 3 seconds after the last tap.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent myIntent=new Intent(MainActivity.this,MailSendSplash.class);
                        startActivity(myIntent);
                        // Finishing ends this instance; MailSendSplash later starts a new
                        // MainActivity, which reloads greetings from the database.
                        finish();
                    }
                },SPLASH_TIME_OUT);
            }
        });

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        // onChildAdded fires once for each child already stored and again for each one added
        // later, which fills the list. Edits and deletions are not reflected because the other
        // callbacks are empty.
        greetingListener = FirebaseDatabase.getInstance().getReference().addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                String key = dataSnapshot.getKey();
                // The key is the cleaned author name and the value is the message;
                // getValue(String.class) reads each child as a string.
                String value = dataSnapshot.getValue(String.class);
                ((Adapter) recyclerView.getAdapter()).update(key, value);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Reached when the read is refused or fails; the list keeps whatever rows it
                // already has.
                Toast.makeText(MainActivity.this, "Greetings could not be loaded", Toast.LENGTH_LONG).show();

            }
        });


        // The listener reads this field each time an event arrives, so it must be set before any
        // child is delivered.
        recyclerView = findViewById(R.id.gtrecylreview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new Adapter(recyclerView, this, new ArrayList<String>(), new ArrayList<String>());
        // Starts with empty lists; rows only come from update calls made by the database listener.
        recyclerView.setAdapter(adapter);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sets the salutation for the chosen radio button; any other id leaves the text as
                // it is.
                switch (checkedId) {
                    case R.id.fizuradio:
                        dear.setText("Dear Priya,");
                        break;
                    case R.id.sumiradio:
                        dear.setText("Dear Tinu,");
                        break;

                }
            }
        });

        //Animated gif image library : Glide
        Glide.with(this).asGif().load(R.raw.butterflygif).into(gifMain);

        //OneSignal Notification
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        OneSignal.setEmail("host@invite.example");


        //frag
        TabLayout tabLayout=findViewById(R.id.tablayout);
        tabLayout.addTab(tabLayout.newTab().setText("Son"));
        tabLayout.addTab(tabLayout.newTab().setText("Daughter"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(ColorStateList.valueOf(Color.BLACK));
        final ViewPager viewPager=findViewById(R.id.pager);
        // Gets the tab count so it builds one page per tab; this local variable hides the adapter
        // field inside the listeners below.
        final PagerAdapter adapter=new PagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab, and the tab listener below moves the pager,
        // so the two stay in step both ways.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back with no panel open leaves the activity. Otherwise it hides the first visible panel,
        // checking invitation, call, greeting and card in that order. The pager comes back, except
        // that the card returns to the greeting form so the user can edit it.
        if (invitationLayout.getVisibility() == View.GONE && callLayout.getVisibility() == View.GONE && greetingLayout.getVisibility() == View.GONE && greetingCardLayout.getVisibility() == View.GONE)
        {
            finish();
        }
        else if (invitationLayout.getVisibility() == View.VISIBLE)
            {
                invitationLayout.setVisibility(View.GONE);
                viewPagerLayout.setVisibility(View.VISIBLE);
            } else if (callLayout.getVisibility() == View.VISIBLE) {
                callLayout.setVisibility(View.GONE);
                viewPagerLayout.setVisibility(View.VISIBLE);
            }
        else if (greetingLayout.getVisibility() == View.VISIBLE)
            {
                greetingLayout.setVisibility(View.GONE);
                viewPagerLayout.setVisibility(View.VISIBLE);
            }
        else if (greetingCardLayout.getVisibility() == View.VISIBLE)
            {
                greetingCardLayout.setVisibility(View.GONE);
                greetingLayout.setVisibility(View.VISIBLE);
            }
    }


    @Override
    protected void onDestroy() {
        // After this runs, neither a greeting event nor the delayed hand-off can reach this
        // finished activity.
        FirebaseDatabase.getInstance().getReference().removeEventListener(greetingListener);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.bottomHome:
                bottomNavigationView.setItemBackgroundResource(R.color.colorsix);
                viewPagerLayout.setVisibility(View.VISIBLE);
                invitationLayout.setVisibility(View.GONE);
                callLayout.setVisibility(View.GONE);
                greetingLayout.setVisibility(View.GONE);
                break;
            case R.id.bottomInvi:
                bottomNavigationView.setItemBackgroundResource(R.color.colorsix);
                viewPagerLayout.setVisibility(View.GONE);
                invitationLayout.setVisibility(View.VISIBLE);
                callLayout.setVisibility(View.GONE);
                greetingLayout.setVisibility(View.GONE);
                break;
            case R.id.bottomcall:
                bottomNavigationView.setItemBackgroundResource(R.color.colorsix);
                viewPagerLayout.setVisibility(View.GONE);
                callLayout.setVisibility(View.VISIBLE);
                invitationLayout.setVisibility(View.GONE);
                greetingLayout.setVisibility(View.GONE);
                break;
            case R.id.bottomgreet:
                bottomNavigationView.setItemBackgroundResource(R.color.colorsix);
                viewPagerLayout.setVisibility(View.GONE);
                greetingLayout.setVisibility(View.VISIBLE);
                invitationLayout.setVisibility(View.GONE);
                callLayout.setVisibility(View.GONE);
                break;
            case R.id.bottomlocat:
                bottomNavigationView.setItemBackgroundResource(R.color.colorsix);
                Intent myIntent=new Intent(this,Location.class);
                startActivity(myIntent);
                break;
        }

        // Returning true tells the BottomNavigationView to mark the tapped item as selected.
        return true;
    }
    // method calls from buttons in xml
    public void invCall(View view) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent invCallIntent = new Intent(Intent.ACTION_DIAL);
        invCallIntent.setData(Uri.parse("tel:910000000000"));
        startActivity(invCallIntent);
    }

    public void invWhaspp(View view) {
        Intent invWhatsAppIntent = new Intent(Intent.ACTION_SEND);
        invWhatsAppIntent.setType("text/plain");
        // The message is sent as plain text; the number for the chat goes in the jid extra below.
        invWhatsAppIntent.putExtra(Intent.EXTRA_TEXT, "# invitation\n");

        // WhatsApp number with country code, as jid
        invWhatsAppIntent.putExtra("jid", "910000000000" + "@s.whatsapp.net");
        // Limits the share to WhatsApp; if it is not installed, startActivity throws
        // ActivityNotFoundException.
        invWhatsAppIntent.setPackage("com.whatsapp");
        startActivity(invWhatsAppIntent);
    }
}
