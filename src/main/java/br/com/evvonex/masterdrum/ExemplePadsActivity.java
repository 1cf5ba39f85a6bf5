/*
 * Runs a landscape drum-pad screen. Touches on one container layout are matched against fifteen
 * pad layouts. Each hit plays a numbered sound from the shared SoundManager and passes the same
 * number to RecordSound. onCreate sets up the window, a banner ad sized from the screen diagonal,
 * the view references, the button listeners and the volume bar; sonsRaw then registers the sounds
 * and attaches the touch handler, so pads respond only once every sound is registered. The record,
 * stop and play buttons and the matching menu items start timing, write the returned data through
 * WriteAndRead and hand it to PlaySoundElectric, all on worker threads that post view changes back
 * to the UI thread. The flags mSom1 and Vibrate and the static iRate are read at each hit, so
 * changing them affects the next hit at once.
 */
package br.com.evvonex.masterdrum;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * An Activity held in landscape whose state is plain instance fields, read and written both from
 * the UI thread and from short-lived worker threads; vsmex, eRealDrum and iRate are static and
 * visible to other classes.
 */
public class ExemplePadsActivity extends Activity{
	
	/**
	 * Every volume read and write goes to STREAM_MUSIC, the same stream that
	 * setVolumeControlStream binds to the hardware keys in onCreate.
	 */
	private AudioManager amanager;

	/**
	 * Pad areas inside vecontrole. Only vecontrole gets a touch listener; each other layout is
	 * only hit-tested against it, never given a listener of its own.
	 */
	private LinearLayout vechina, vecrash1, vecrash2, vesplash, vetom1, vetom2, vetom3, veopenhh, veclosehh, vefloor, vekick1, vekick2, veride, veblock, vesnare, vecontrole;
	
	private SeekBar volumeBar;

	/**
	 * gravar is false while a recording runs (Rec pressed, Stop not yet pressed) and drives the
	 * Rec and Stop images; Rec sets stop true and Stop sets it false. mSom1 picks the bank: true
	 * plays the lower number of each pad's pair, false the higher one.
	 */
	private boolean gravar, play, stop, mSom1;
	
	/**
	 * Assigned in sonsRaw and then used by the touch handler, onKeyDown, onPause and onDestroy, so
	 * all of those rely on sonsRaw having run; being public static, it is reachable outside this
	 * instance.
	 */
	public static SoundManager vsmex;
	private Button btnRec,btnStop,btnPlay, btnRotacao;	
	/**
	 * Replaced with a new Handler each time the rotation dialog opens.
	 */
	private Handler handler;
	/**
	 * Loaded from R.anim.anim1 in onCreate and set on a pad after each hit.
	 */
	private Animation  resultadoAnim;
	/**
	 * Set true when playback starts from the Play button or menu item. Cleared in onCreate and onPause.
	 */
	public static boolean eRealDrum;
	/**
	 * One field shared by every button and pad tap. Each tap builds a new 100 ms animation that
	 * moves x from 0 to 3 pixels and y from 3 to 0, then starts it on the tapped view.
	 */
	private TranslateAnimation trans;
	/**
	 * Captured in onCreateOptionsMenu so the vibration item can be found again to change its
	 * title.
	 */
	private Menu mMenu;
	/**
	 * Toggled by botaoSound, which keeps mSom1 equal to its inverse; they start as false and true.
	 */
	private boolean mTick = false;
	
	/**
	 * Vibrate is shared by the btVibrate button and the vibration menu item and is read on every
	 * pad hit.
	 */
	private Button vbtn_Play, vbtn_Stop, vbtn_Rec,btSound,botaoSound, btVibrate; private boolean Vibrate = false;
	/**
	 * Shown by btSound while it switches to RealDrumActivity, and dismissed once the new activity
	 * has been requested.
	 */
	protected ProgressDialog dialog;
	
	private AlphaAnimation alpha;
	
	/**
	 * Path relative to the external storage root; both play handlers check that this file can be
	 * opened before calling PlaySoundElectric.LerArquivo.
	 */
	private String caminhoGravar;
	
	private AdView adView;
	
	private LinearLayout linearAnuncio;
	
	/**
	 * Playback rate passed to every playSoundRealDrum call. It starts at 1 and only the rotation
	 * dialog changes it, within 0.5 to 2.0. Because it is static, its value outlives this activity
	 * instance.
	 */
	public static  float iRate  = 1f;
	
	/**
	 * Created in tocarSound; its isOver result decides which pads an event hits.
	 */
	private TouchActions vetouchActionspro;

	
	/**
	 * Syncs the SeekBar with the music stream: its range becomes 0 to the stream maximum and its
	 * position the current volume, so one bar step equals one volume step. Any exception, such as
	 * a missing view, is printed and leaves the bar without a listener.
	 */
	private void initControls()
	{
		try
		{ 
			
			volumeBar = (SeekBar)findViewById(R.id.SeekBar01);
			amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);			
			volumeBar.setMax(amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			// The position is set before the listener is attached, so this first sync does not
			// write the volume back.
			volumeBar.setProgress(amanager.getStreamVolume(AudioManager.STREAM_MUSIC));
			
			
			volumeBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
			{
				
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) 
				{

				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) 
				{

				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
				{
					 // Flags 0 changes the volume without showing the system volume panel. The
					 // callback also fires for changes made in code, not only for drags.
					 amanager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
				}
			});
			
	
		}catch(Exception e)
		{
			e.printStackTrace();
		}	
	}
	
	/**
	 * Builds the screen in a fixed order: window features, layout, banner ad, view lookup, state
	 * flags, volume bar, button listeners, then sound registration. The outer try catches any
	 * failure after super.onCreate, prints it and skips every later step, so an early failure
	 * leaves buttons without listeners and no sounds loaded.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	super.onCreate(savedInstanceState);
				
	try
	{
	
	//Orientacao da tela para horizontal
	
	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	
	//Seleccion de caracteresticas del activity
	
	requestWindowFeature(Window.FEATURE_NO_TITLE);          
	// Fullscreen is added and FORCE_NOT_FULLSCREEN cleared so the pads fill the landscape area;
	// KEEP_SCREEN_ON stops the display from sleeping while someone plays.
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);        
	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
	// Must come after requestWindowFeature, because Android rejects window features once content
	// has been set.
	setContentView(R.layout.activity_exemple_pads);
	
	//Load propagandas
		
	// Anuncio 	
	adView = new AdView(this);
	// The ad unit id comes from MainActivity's static field, shared between screens.
	adView.setAdUnitId(MainActivity.ADMOB_BANNER);
	
	//calcula o tamanha do anuncio
	
	DisplayMetrics dm = getResources().getDisplayMetrics();
	// dm.density is the scale against the default 160 dpi, so this product is the screen's dots
	// per inch; dividing pixel sizes by it gives inches, and Pythagoras gives the diagonal.
	// Example: 1280x800 at density 1.0 gives 160 dpi, 8 by 5 inches and a diagonal of about 9.43.
	double density = dm.density * DisplayMetrics.DENSITY_DEFAULT;
	double x = Math.pow(dm.widthPixels/density, 2);
	double y = Math.pow(dm.heightPixels/density, 2);
	double screenInches = Math.sqrt(x+y);
	
	// The thresholds are strict: above 8 inches gives LEADERBOARD, above 6 gives FULL_BANNER,
	// anything else BANNER. A 1920x1080 screen at density 3.0 (480 dpi) measures about 4.59 inches
	// and gets BANNER; the 9.43-inch example gets LEADERBOARD.
	if(screenInches > 8) {
		adView.setAdSize(AdSize.LEADERBOARD);
	} else {
		if(screenInches > 6) {
			adView.setAdSize(AdSize.FULL_BANNER);
		} else {
			adView.setAdSize(AdSize.BANNER);
		}
	}
			
	LinearLayout layout = (LinearLayout) this.findViewById(R.id.layoutAnuncio);
	// The banner goes into layoutAnuncio from code, and the AdView stays in a field so onResume,
	// onPause and onDestroy can reach it.
	layout.addView(adView);
	
	// Iniciar uma busca pelo Google adMob - Anuncios
	AdRequest adRequest = new AdRequest.Builder().build();
	// Loading starts at once; the rest of onCreate does not wait for the ad.
	adView.loadAd(adRequest);	
			
	//Pega os componente via GUI
	carregaView();
	
	//Variables de estados para execucion de eventos
	gravar = true;
	// Because gravar and stop are set true here, the if (gravar) and if (stop) guards below always
	// pass during onCreate, so both the Rec and Stop listeners get installed.
	play = true;
	stop = true;
	eRealDrum = false;
	mSom1 = true;
	
	//Objeto de animacion 
	resultadoAnim = AnimationUtils.loadAnimation(this, R.anim.anim1);
	
	//Inicia o controle de volume da musica
	initControls();
	
	// Set before any listener can run; the play handlers read it later from their worker threads.
	caminhoGravar = "/EvvoNex/ExampleDrumPads/PostSound.txt";
	
	
	// Stop starts with its inactive image because nothing is recording yet.
	btnStop.setBackgroundResource(R.drawable.botaonotstop);
	
	// gravar was set true just above, so this branch always runs here.
	if(gravar)
	{
	
		//Start de Gravacion 
		btnRec.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); btnRec.startAnimation(trans);
					
				
					// The worker posts the image change to the UI thread and then calls Start_Time
					// itself, so Start_Time may begin before the images update.
					Thread threadRecord = new Thread() {
					    public void run() {
						runOnUiThread(new Runnable() {     
		                    @Override
		                    public void run() {
		                    	// Enters the recording state: stop true, gravar false, Stop shown
		                    	// as active and Rec as inactive. The Stop handler checks gravar to
		                    	// undo this.
		                    	stop=true; btnStop.setBackgroundResource(R.drawable.botaostop);gravar = false; 
								btnRec.setBackgroundResource(R.drawable.botaonotrec);
		                    }
						});         	      					
	        			// Starts RecordSound's timing; each later pad hit passes its sound number
	        			// to RecordSound.Calculate_Time.
	        			RecordSound.Start_Time();
						System.out.println("startando to record ");
					}
					};	
					 threadRecord.start(); 
			}});
		}
	
	
	// Also always true at this point, since stop was set just above.
	if(stop)
	{
		btnStop.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) {
						trans = new TranslateAnimation(0, 3, 3, 0);
						trans.setDuration(100);
						btnStop.startAnimation(trans);
					
						// Stop works off the UI thread because it ends RecordSound's timing and
						// writes the returned string to a file; only the image changes are posted
						// back.
						Thread threadStop = new Thread() {
						public void run() {	
				        // Called first, whether or not Rec started a recording.
				        String arquivo =  RecordSound.Stop_Time();
				        try {
							runOnUiThread(new Runnable() {     
			                    @Override
			                    public void run() {
								stop = false;
			                    // The Rec and Stop images are restored only when a recording was
			                    // running; pressing Stop while idle just clears stop.
			                    if (gravar == false) {
			                    	gravar = true;
			                    	btnRec.setBackgroundResource(R.drawable.botaorec);
			                    	btnStop.setBackgroundResource(R.drawable.botaonotstop);
			                    }
			                  }
			              });	      
			              // The string from Stop_Time goes to WriteAndRead under the name
			              // ExampleDrumPads, the same name the play handlers pass to LerArquivo.
			              // An IOException here is only printed.
			              WriteAndRead objGravar  = new WriteAndRead("ExampleDrumPads");
			      	          objGravar.writeFile(arquivo);
			      	        System.out.println("Dados gravados "+arquivo);
			          } catch (IOException e) {
			                e.printStackTrace();
			            }
					}
					};
					
					threadStop.start();
		
				}
				
		});			

	}
		
		// Installed without a guard, unlike Rec and Stop.
		btnPlay.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); btnPlay.startAnimation(trans);
					
					// Posts the button reset to the UI thread, then checks and reads the saved
					// file on this worker thread.
					Thread threadLerArquivo = new Thread() {
						public void run() {
						
				        runOnUiThread(new Runnable() {     
		                @Override
		                public void run() {
		                // Play sets gravar false, shows Rec as available and Stop as inactive.
		                gravar=false; btnRec.setBackgroundResource(R.drawable.botaorec);
						btnStop.setBackgroundResource(R.drawable.botaonotstop);
		                }
		            	});
	  					   
				  		
				  		
				   		 // Resolved against the external storage root on each click, so a file
				   		 // saved after onCreate is still found.
				   		 File arq = new File(Environment.getExternalStorageDirectory(), caminhoGravar);
				   		 
				   		 	try
				   		 	{					   		 
				   		 	//Verifica se o arquivo existe e faz a leitura do arquivo
				   		 	eRealDrum = true;
				   		 	// Opening and closing a reader only tests that the file exists and can
				   		 	// be read. A missing file makes FileReader throw
				   		 	// FileNotFoundException, an IOException, so LerArquivo is skipped.
				   		 	// eRealDrum is set just before the test and stays true even when it
				   		 	// fails.
				   		 	new BufferedReader(new FileReader(arq)).close();
				   		 	PlaySoundElectric objPlaySound = new PlaySoundElectric();
				   		 	// tempoInicio is reset to zero before the read, and LerArquivo gets
				   		 	// the same name that Stop passes to WriteAndRead.
				   		 	objPlaySound.tempoInicio = 0L;
				   		 	objPlaySound.LerArquivo("ExampleDrumPads");
				   
				   		 	}
				   		 	 catch(IOException caught)
				   		 	{
				   		 		caught.printStackTrace();
				   		 	}   
					
				
					}};
					 
					
					threadLerArquivo.start(); 

			}
		});	
			
			// btSound moves to RealDrumActivity behind a progress dialog.
			btSound.setOnClickListener(new OnClickListener() 
			{
				public void onClick(View view)
				{
					
					// The dialog is shown cancelable and then made non-cancelable at once, so Back
					// cannot close it; only the posted runnable dismisses it.
					dialog = ProgressDialog.show(ExemplePadsActivity.this, "Master Drum Kit", "Wait Loading ...", false, true);
					dialog.setCancelable(false);
					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); btSound.startAnimation(trans);
					
					 Thread threadRealDrums = new Thread() 
			  	   		  {
								@Override
								public void run() {
										 // The worker only posts to the UI thread, so this try
										 // covers the posting, not finish or startActivity, which
										 // run later on the UI thread.
										 try {
											 
											  runOnUiThread(new Runnable() {     
											      @Override
											      public void run() {	
											     
											    	  // finish only schedules this activity's end, so
											    	  // startActivity and dismiss still run in the same
											    	  // call; the dialog closes after the new activity has
											    	  // been requested.
											    	  finish();		    
											          Intent trocatela = new Intent(getBaseContext(), RealDrumActivity.class); 
													  startActivity(trocatela);	
											    	  dialog.dismiss();
											    	  
											    	
											      }
											  });	 
									        		  
										      } catch (Exception e) 
										      {
										    	  dialog.dismiss();
										    	  Log.e("MASTER DRUM KIT", e.getLocalizedMessage(), e);
										      }		  					
								}
							 };threadRealDrums.start();
					
					}
				});
			
			// botaoSound switches the sound bank that every pad reads.
			botaoSound.setOnClickListener(new OnClickListener() 
			{		
				public void onClick(View view)
				{
					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); botaoSound.startAnimation(trans);
					
					Thread threadSom = new Thread() 
					{
	 						@Override
	 						public void run() 
	 						{
	 							 try 
	 							 {
	 								 runOnUiThread(new Runnable() {     
	 								 @Override
	 								 public void run()
	 								 { 
	 									 
	 									
	 		    						
	 									 	// Example: the first press makes mTick true, so mSom1
	 									 	// becomes false and the china pad plays 39 instead of
	 									 	// 12; a second press brings back 12.
	 									 	mTick= !mTick;
	 		    							
	 		    							if(mTick )
	 		    							{
	 		    								mSom1 = false;
	 		    								botaoSound.setBackgroundResource(R.drawable.btnsound1);
	 		    							}
	 		    							else
	 		    							{
	 		    								mSom1 = true;
	 		    								botaoSound.setBackgroundResource(R.drawable.btnsound2);
	 		    							}
	 	 							 	}
	 									 
	 								});	 
	 							 }catch(Exception e)
	 							 {
	 								 Log.e("MASTER DRUM KIT", e.getLocalizedMessage(), e);
	 							 }	
	 			
	 						}};
	 						
	 						threadSom.start();
				}
			});
		

			
			//funçao para rotacionar o som real drum
			btnRotacao.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
					
					// A new list dialog and Handler are built on each click; the handler is only
					// stored.
					AlertDialog.Builder mensagem = new AlertDialog.Builder(ExemplePadsActivity.this);
					handler = new Handler();			
					
					// Position i in this list maps to a rate of 0.5 + 0.1 × i, written out case by
					// case below.
					String[] ROTACAO = {"0.5","0.6","0.7","0.8","0.9","1.0","1.1","1.2","1.3","1.4","1.5","1.6","1.7","1.8","1.9","2.0"};
			        
					mensagem.setTitle("Select rotation of sound");			        
					mensagem.setItems(ROTACAO,new DialogInterface.OnClickListener() { 
						@Override
						public void onClick(DialogInterface dialog, int item)
						{
												
							System.out.println("valor item: "+item);
							// Example: tapping the eighth entry gives item 7, which sets iRate to
							// 1.2. Each case cancels the dialog first. The new rate applies from
							// the next pad hit, because each hit reads iRate when it plays.
							switch(item)
							{
							case 0:
								dialog.cancel();
								iRate                 = 0.5f;
								break;
							case 1: 
								dialog.cancel();
								iRate                 = 0.6f;
								break;
							case 2:
								dialog.cancel();
								iRate                = 0.7f;
								break;
							case 3: 
								dialog.cancel();
								iRate                = 0.8f;
								break;
			
							case 4:
								dialog.cancel();
								iRate                = 0.9f;
								break;
							case 5:
								dialog.cancel();
								iRate                = 1.0f;
								break;
							case 6:
								dialog.cancel();
								iRate                = 1.1f;
								break;
							case 7:
								dialog.cancel();
								iRate                = 1.2f;
								break;
							case 8:
								dialog.cancel();
								iRate                = 1.3f;
								break;
							case 9:
								dialog.cancel();
								iRate                = 1.4f;
								break;
							case 10:
								dialog.cancel();
								iRate                = 1.5f;
								break;
							case 11:
								dialog.cancel();
								iRate                = 1.6f;
								break;
							case 12:
								dialog.cancel();
								iRate                = 1.7f;
								break;
							case 13:
								dialog.cancel();
								iRate                = 1.8f;
								break;
							case 14:
								dialog.cancel();
								iRate                = 1.9f;
								break;
							case 15:
								dialog.cancel();
								iRate                = 2.0f;
								break;
							}
							
					}
					});
				
					AlertDialog alert = mensagem.create();
			        alert.show();
			        
				}});
			
			
		
	 			// The hardware volume keys now adjust STREAM_MUSIC, the stream the seek bar
	 			// controls.
	 			setVolumeControlStream(AudioManager.STREAM_MUSIC);
					
			//Carrega los sons da pasta RAW
			sonsRaw();	
				
			// The button image shows the opposite of the current state: with Vibrate on it shows
			// btnnotvibrate. The vibration menu item toggles the same flag but changes only its
			// own title.
			btVibrate.setOnClickListener(new OnClickListener() {
				  public void onClick(View v) 
				    {
					  trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); btVibrate.startAnimation(trans);
					  if(!Vibrate){
						  	Vibrate = true;
							btVibrate.setBackgroundResource(R.drawable.btnnotvibrate);
							
						}else
						{
							Vibrate = false;
							btVibrate.setBackgroundResource(R.drawable.btnvibrate);
							
						}
				    }

				});	
	 	}
	catch (Exception e) 
	{
		e.printStackTrace();
	}
	}		

	
	/**
	 * Looks up every view that onCreate and tocarSound use; it must run after setContentView and
	 * before any listener is set, since those calls dereference these fields.
	 */
	private void carregaView()
	{
		// vecontrole is the container that receives every touch; the pad ids do not follow pad
		// order (china is exb13, crash1 is exb1).
		vecontrole = (LinearLayout)findViewById(R.id.controleex1);
		vechina = (LinearLayout)findViewById(R.id.exb13);
		vecrash1 = (LinearLayout)findViewById(R.id.exb1);
		vecrash2 = (LinearLayout)findViewById(R.id.exb10);
		vesplash = (LinearLayout)findViewById(R.id.exb4);
		vetom1 = (LinearLayout)findViewById(R.id.exb7);
		vetom2 = (LinearLayout)findViewById(R.id.exb5);
		vetom3 = (LinearLayout)findViewById(R.id.exb11);
		veopenhh = (LinearLayout)findViewById(R.id.exb2);
		veclosehh = (LinearLayout)findViewById(R.id.exb3);
		vefloor = (LinearLayout)findViewById(R.id.exb12);
		vekick1 = (LinearLayout)findViewById(R.id.exb6);
		vekick2 = (LinearLayout)findViewById(R.id.exb9);
		veride = (LinearLayout)findViewById(R.id.exb14);
		vesnare = (LinearLayout)findViewById(R.id.exb8);
		veblock = (LinearLayout)findViewById(R.id.exb15);	
		
		btVibrate =(Button)findViewById(R.id.btn_vibrate);
		
		 btnRotacao = (Button)findViewById(R.id.botaorotacao);		
		
		btnRec=(Button)findViewById(R.id.botaorec);
		btnStop=(Button)findViewById(R.id.botaostop);
		btnPlay=(Button)findViewById(R.id.botaoplay);
		btSound =(Button)findViewById(R.id.btnsound); 
		botaoSound =(Button)findViewById(R.id.botaosound); 	
		
		
	}
	   /**
	    * Registers 52 raw sounds in five groups of 12, 13, 12, 2 and 13, then attaches the touch
	    * handler. Pads play sounds by number, so the order here is part of the contract: inserting
	    * or removing an entry shifts every later number.
	    */
	   @SuppressLint("NewApi")
	    private void sonsRaw()
	    {
		    // vsmex comes from SoundManager.getInstance, with this activity as context.
		    vsmex = SoundManager.getInstance(this);
			//Add os arquivos de som  
		    //1.1 Preencho o meu vetor de sons:
			vsmex.addSound(R.raw.a01chinapro);		
			vsmex.addSound(R.raw.a02crashpro2);	
			vsmex.addSound(R.raw.a03crachpro1);		
			vsmex.addSound(R.raw.a04hitompro);		
			vsmex.addSound(R.raw.a05midtompro);		
			vsmex.addSound(R.raw.a06lowtompro);	
			vsmex.addSound(R.raw.a07ridepro);	 
			vsmex.addSound(R.raw.a08hihatpro);
			// Two files share the a09 prefix, so this first group holds twelve entries, not
			// eleven.
			vsmex.addSound(R.raw.a09hihatclose);
			vsmex.addSound(R.raw.a09snarelowpro);	
			vsmex.addSound(R.raw.a10bassdrumpro);	
			vsmex.addSound(R.raw.a11floorpro);	
			
		    //Add os arquivos de som  
			vsmex.addSound(R.raw.d01china);		
			// Counting registrations from zero, this second group, starting at d01china just
			// above, covers 12 to 24, the numbers the pads play while mSom1 is true (china 12
			// through snare 24).
			vsmex.addSound(R.raw.d02crash1);	
			vsmex.addSound(R.raw.d03crash2);		
			vsmex.addSound(R.raw.d04splash);		
			vsmex.addSound(R.raw.d05tom1);		
			vsmex.addSound(R.raw.d06tom2);	
			vsmex.addSound(R.raw.d07tom3);	 
			vsmex.addSound(R.raw.d08openhh);
			vsmex.addSound(R.raw.d09closehh);
			vsmex.addSound(R.raw.d10floor);	
			vsmex.addSound(R.raw.d11kick);	
			vsmex.addSound(R.raw.d12ride);	
			vsmex.addSound(R.raw.d13snare);	
			
			//Add os arquivos de som  
		    vsmex.addSound(R.raw.st01);		
			// Third group of twelve, 25 to 36 when counted from zero; no pad plays these numbers.
			vsmex.addSound(R.raw.st02);	
			vsmex.addSound(R.raw.st03);		
			vsmex.addSound(R.raw.st04);		
			vsmex.addSound(R.raw.st05);		
			vsmex.addSound(R.raw.st06);	
			vsmex.addSound(R.raw.st07);	 
			vsmex.addSound(R.raw.st08);
			vsmex.addSound(R.raw.st09);
			vsmex.addSound(R.raw.st10);	
			vsmex.addSound(R.raw.st11);	
			vsmex.addSound(R.raw.st12);	
			
			//Add os arquivos de som  
		    vsmex.addSound(R.raw.tblock);		
			// tblock and tcowbell sit at 37 and 38 when counted from zero, the block pad's pair.
			vsmex.addSound(R.raw.tcowbell);	
			
			//Add os arquivos de som  
			vsmex.addSound(R.raw.uchina);		
			// Last group, 39 to 51 counted from zero: each pad's second number is its first number
			// plus 27, so china's 12 becomes 39 and snare's 24 becomes 51.
			vsmex.addSound(R.raw.ucrash1);	
			vsmex.addSound(R.raw.ucrash2);		
			vsmex.addSound(R.raw.usplash);		
			vsmex.addSound(R.raw.utom1);		
			vsmex.addSound(R.raw.utom2);	
			vsmex.addSound(R.raw.utom3);	 
			vsmex.addSound(R.raw.uhhopen);
			vsmex.addSound(R.raw.uhhclose);
			vsmex.addSound(R.raw.ufoor);	
			vsmex.addSound(R.raw.ubass);	
			vsmex.addSound(R.raw.uride);	
			vsmex.addSound(R.raw.usnare);
			
			
		    // Attached last, so no touch can reach a pad before every sound is registered.
		    tocarSound();
		
	    }
	   
	   /**
	    * Vibrates for 100 ms; Android requires the VIBRATE permission for this call.
	    */
	   private void Vibracao()
		{
			  Vibrator v = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
			  v.vibrate(100);
		}
	   
	   /**
	    * Installs one touch listener on vecontrole that tests each event against every pad in
	    * turn. Each matching pad animates, then starts a thread that only posts back to the UI
	    * thread, where the optional vibration, the sound and RecordSound.Calculate_Time run with
	    * the same number. No MotionEvent action is checked, so every event of a gesture that
	    * isOver accepts fires the pad again, not only the first press.
	    */
	   @SuppressLint("NewApi")
	    public void tocarSound()
	    {
	         	    	vetouchActionspro = new TouchActions();
	  			vecontrole.setOnTouchListener(new OnTouchListener() {
	  				

		  			@Override
		  			public boolean onTouch(View v, MotionEvent event) {
		  				
		  				//Situacao para Chinapro
		  				if (vetouchActionspro.isOver(vechina, v, event)==true)
		  				{
		  					// Each hit first starts the short shift animation, then sets
		  					// resultadoAnim as the view's animation.
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vechina.startAnimation(trans);
		  				 	vechina.setAnimation(resultadoAnim);
		  				 	
		  				        
		  				        Runnable r = new Runnable() {
		  				            @Override   
		  			                public void run() {
		  				            	
		  			                	runOnUiThread(new Runnable() {     
		  			                        @Override
		  			                        public void run() {
		  			        							// Vibrate and mSom1 are read when the posted
		  			        							// runnable runs, not at the moment of the touch.
		  			        							if(Vibrate)
		  			        								Vibracao();
		  			        							
		  			        							// mSom1 true plays 12 from the first bank; false
		  			        							// plays 39, the same pad in the second bank.
		  			        							// Calculate_Time gets the number that was played.
		  			        							if(mSom1)
		  			        							{			        								
		  			        								vsmex.playSoundRealDrum(12, iRate);
		  			        								RecordSound.Calculate_Time(12);
		  			        							}
		  			        							else
		  			        							{
		  			        								vsmex.playSoundRealDrum(39, iRate);	
			        										RecordSound.Calculate_Time(39);
		  			        							}
		  			        					
		  			        							
		  			                        
		  			                        }});
		  			                    }};  				
		  				        
		  				        // The new thread only posts the runnable; the sound itself plays
		  				        // on the UI thread.
		  				        new Thread(r).start();	 
		  				   
		  				}
		  				
		  				//Situacao para Crash1
		  				 else if (vetouchActionspro.isOver(vecrash1, v, event)==true)
		  				{
		  					// Crash1 is joined to the china test by else, so a touch that hits
		  					// china skips crash1. Every later pad uses a separate if and is tested
		  					// even after an earlier match, so one event can fire several pads.
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vecrash1.startAnimation(trans);
		  				 	vecrash1.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{			        										
		  										// Again the second number is the first plus 27: 13
		  										// and 40.
		  										vsmex.playSoundRealDrum(13, iRate);	
		  										RecordSound.Calculate_Time(13);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(40, iRate);	
		  										RecordSound.Calculate_Time(40);
		  									}
		  			                        				
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  					
		  				   	
		  				}	
		  				 
		  				//Situacao para Crash2
		  				 if (vetouchActionspro.isOver(vecrash2, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vecrash2.startAnimation(trans);
		  				 	vecrash2.setAnimation(resultadoAnim);

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{			        										
		  										vsmex.playSoundRealDrum(14, iRate);
		  										RecordSound.Calculate_Time(14);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(41, iRate);	
		  										RecordSound.Calculate_Time(41);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  				
		  				   	
		  				}
		  				

		  				//Situacao para Splash
		  				 if (vetouchActionspro.isOver(vesplash, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vesplash.startAnimation(trans);
		  				 	vesplash.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{			        										
		  										vsmex.playSoundRealDrum(15, iRate);	
		  										RecordSound.Calculate_Time(15);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(42, iRate);	
		  										RecordSound.Calculate_Time(42);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  				}

		  				 //Situacao para Tom 1
		  				 if (vetouchActionspro.isOver(vetom1, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vetom1.startAnimation(trans);
		  				 	vetom1.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{			        										
		  										// Tom 1 uses 16 and 43; tom 2 and tom 3 follow with
		  										// 17/44 and 18/45.
		  										vsmex.playSoundRealDrum(16, iRate);
		  										RecordSound.Calculate_Time(16);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(43, iRate);	
		  										RecordSound.Calculate_Time(43);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  					
		  				   	
		  				}
		  				 
		  				 
		  				 //Situacao para Tom 2
		  				 if (vetouchActionspro.isOver(vetom2, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vetom2.startAnimation(trans);
		  				 	vetom2.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{			        										
		  										vsmex.playSoundRealDrum(17, iRate);						
		  										RecordSound.Calculate_Time(17);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(44, iRate);	
		  										RecordSound.Calculate_Time(44);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  					
		  				   	
		  				}
		  				 
		  				//Situacao para Tom 3
		  				 if (vetouchActionspro.isOver(vetom3, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vetom3.startAnimation(trans);
		  				 	vetom3.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									if(mSom1)
		  									{			        										
		  										vsmex.playSoundRealDrum(18, iRate);
		  										RecordSound.Calculate_Time(18);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(45, iRate);		
		  										RecordSound.Calculate_Time(45);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  					
		  				   	
		  				}
		  				 
		  				//Situação para Open Hike 
		  				 if (vetouchActionspro.isOver(veopenhh, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); veopenhh.startAnimation(trans);
		  				 	veopenhh.setAnimation(resultadoAnim);
		  				 	
		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{
		  										// Open hi-hat uses 19 and 46, closed hi-hat 20 and
		  										// 47.
		  										vsmex.playSoundRealDrum(19, iRate);
		  										RecordSound.Calculate_Time(19);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(46, iRate);	
		  										RecordSound.Calculate_Time(46);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  					
		  				   	
		  				}
		  				 
		  				//Situação para Close Hike 
		  				 if (vetouchActionspro.isOver(veclosehh, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); veclosehh.startAnimation(trans);
		  				 	veclosehh.setAnimation(resultadoAnim);
		  				 	
		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{
		  										vsmex.playSoundRealDrum(20, iRate);	
		  										RecordSound.Calculate_Time(20);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(47, iRate);	
		  										RecordSound.Calculate_Time(47);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  					
		  				   	
		  				}
		  				 //Situação para Floor 
		  				 if (vetouchActionspro.isOver(vefloor, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vefloor.startAnimation(trans);
		  				 	vefloor.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{			        										
		  										vsmex.playSoundRealDrum(21, iRate);	
		  										RecordSound.Calculate_Time(21);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(48, iRate);	
		  										RecordSound.Calculate_Time(48);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  					
		  				   	
		  				}
		  				 
		  				 
		  				
		  				//Situação para Kick 1 
		  				 if (vetouchActionspro.isOver(vekick1, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vekick1.startAnimation(trans);
		  				 	vekick1.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{	
		  										// Kick 1 uses 22 and 49.
		  										vsmex.playSoundRealDrum(22, iRate);
		  										RecordSound.Calculate_Time(22);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(49, iRate);	
		  										RecordSound.Calculate_Time(49);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  					
		  				   	
		  				}
		  				 
		  				
		  				//Situação para Kick 2 
		  				 if (vetouchActionspro.isOver(vekick2, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vekick2.startAnimation(trans);
		  				 	vekick2.setAnimation(resultadoAnim);
		  				 
		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{			        										
		  										// Kick 2 plays the same pair as kick 1, 22 and 49,
		  										// so both pads sound alike.
		  										vsmex.playSoundRealDrum(22, iRate);	
		  										RecordSound.Calculate_Time(22);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(49, iRate);	
		  										RecordSound.Calculate_Time(49);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 

		  					
		  				   	
		  				}
		  				 
		  				//Situação para Ride 
		  				 if (vetouchActionspro.isOver(veride, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); veride.startAnimation(trans);
		  				 	veride.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{			        										
		  										vsmex.playSoundRealDrum(23, iRate);	
		  										RecordSound.Calculate_Time(23);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(50, iRate);
		  										RecordSound.Calculate_Time(50);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 
		  					
		  				   	
		  				}	
		  				
		  				//Situação para Snare 
		  				 if (vetouchActionspro.isOver(vesnare, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); vesnare.startAnimation(trans);
		  				 	vesnare.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{			        										
		  										vsmex.playSoundRealDrum(24, iRate);
		  										RecordSound.Calculate_Time(24);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(51, iRate);	
		  										RecordSound.Calculate_Time(51);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();	 
		  					
		  				   	
		  				}
		  				 
		  				//Situação para block
		  				 if (vetouchActionspro.isOver(veblock, v, event)==true)
		  				{
		  					trans=new TranslateAnimation(0, 3, 3, 0);trans.setDuration(100); veblock.startAnimation(trans);
		  				 	veblock.setAnimation(resultadoAnim);
		  				 	

		  			        Runnable r = new Runnable() {
		  			            @Override   
		  			            public void run() {
		  			            	
		  			            	runOnUiThread(new Runnable() {     
		  			                @Override
		  			                public void run() {
		  									if(Vibrate)
		  										Vibracao();
		  									
		  									if(mSom1)
		  									{
		  										// The block pad is the only one outside the plus-27
		  										// pattern: 37 and 38 are the tblock and tcowbell
		  										// entries, so mSom1 switches it between two
		  										// different sounds.
		  										vsmex.playSoundRealDrum(37, iRate);	
		  										RecordSound.Calculate_Time(37);
		  									}
		  									else
		  									{
		  										vsmex.playSoundRealDrum(38, iRate);	
		  										RecordSound.Calculate_Time(38);
		  									}
		  			                    
		  			                }});
		  			            }};  				
		  			        
		  			        new Thread(r).start();					   	

		  				}
		  				// Returning true for every event, hit or not, keeps the container
		  				// receiving the rest of each gesture.
		  				return true;
		  			}});
	  					
	}
	 
      /**
       * Menu version of the buttons: record, stop and play repeat the button work without touching
       * the button images or state flags, and vibration toggles the shared flag. Every item,
       * including settings and unknown ids, returns true, so super is never called.
       */
      @Override
	    public boolean onOptionsItemSelected(MenuItem item)
	    {
	    	 int itemId = item.getItemId();
	 	        if (itemId == R.id.About) 
	 	        {
	 	            Sobre.mostrar(this);
	 	        }
	 	        else if (itemId == R.id.exitGame) 
	 	        {
	 	            finish();
	 	        }
	 	        else if (itemId == R.id.menu_settings)
	 	        {
	 	        	
	 	        }
	 	        else
	 	        	if (itemId == R.id.recordSound)
		 	        {   
	 	        		 // Unlike the Rec button, this runs Start_Time on the UI thread and leaves
	 	        		 // gravar and the images unchanged.
	 	        		 RecordSound.Start_Time();
						System.out.println("startando to record ");
		 	        }else
		 	        	 if (itemId == R.id.stopSound)
			 	        {   
		 	        		 // Same work as the Stop button's worker, but the recording flags and
		 	        		 // images are not reset.
		 	        		 Thread threadStop = new Thread() {
				 	        public void run() {	
				 	        String arquivo =  RecordSound.Stop_Time();
				 	        try 
				 	        {
				 	        WriteAndRead objGravar  = new WriteAndRead("ExampleDrumPads");
				  	        objGravar.writeFile(arquivo);		
				  	        System.out.println("Dados gravados "+arquivo);
				 	         }
	 						  catch (IOException e) 
				 	        {
				                 e.printStackTrace();
				             }
				   			
				 	        }};
				   	           
				 	         threadStop.start();
			 	        }else
			 	        	  if (itemId == R.id.playSound)
				 	        {   
			 	        		  // Same as the Play button's worker, minus the posted button
			 	        		  // reset.
			 	        		  Thread threadLerArquivo = new Thread() {
				 	        		public void run() {
				 	        			
									  		
								   		 File arq = new File(Environment.getExternalStorageDirectory(), caminhoGravar);
								   		 
								   		 	try
								   		 	{					   		 
								   		 	//Verifica se o arquivo existe e faz a leitura do arquivo
								   		 	eRealDrum = true;
								   		 	new BufferedReader(new FileReader(arq)).close();
								   		 	PlaySoundElectric objPlaySound = new PlaySoundElectric();
								   		 	objPlaySound.tempoInicio = 0L;
								   		 	objPlaySound.LerArquivo("ExampleDrumPads");
								   		 	}catch(IOException caught)
								   		 	{
								   		 		caught.printStackTrace();
								   		 	}
								   		 	  
					   	           
				 	        		  
				 	         }};
			 	        	  
			                threadLerArquivo.start();
				 	        }
			 	        	else
			 	        		if (itemId == R.id.vibration)
			 		        {   
			 	        			  // mMenu was stored by onCreateOptionsMenu, which runs before
			 	        			  // any item can be chosen. The title names what the next tap
			 	        			  // will do: after vibration is turned on it reads Not
			 	        			  // vibrate.
			 	        			  MenuItem menuItem = mMenu.findItem(R.id.vibration);
			 	        			  if(!Vibrate)
			 	        			  {
			 	        					Vibrate = true;
			 	        					menuItem.setTitle("Not vibrate");
			 	        			  }
			 	        			  else
			 	        			  {
			 	        							Vibrate = false;
			 	        							menuItem.setTitle("Vibrate");
			 	        			  }
			 		        }	 
	 	        		
	 	 	        // Every branch ends here, reporting the item as handled.
	 	 	        return true;
	    }
      
      //apresenta a tela para o menu de opçoes
      @Override
	    public boolean onCreateOptionsMenu(Menu menu) 
	    {
	        // The inflated drums_pro menu is kept in mMenu so titles can change later.
	        super.onCreateOptionsMenu(menu);
	        getMenuInflater().inflate(R.menu.drums_pro, menu);
	        mMenu = menu;
	        return true;        
	    }
      
      /**
       * Only the first Back event (repeat count 0) stops all sounds and finishes; held-key repeats
       * and other keys get the default handling. vsmex must already have been set by sonsRaw.
       */
      @Override
  	public boolean onKeyDown(int keyCode, KeyEvent event) 
  	{
  		boolean handled;
  		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
  		{
  			// Sounds stop before finish, so nothing keeps playing once the screen closes.
  			vsmex.stopSounds(); 
  			finish();
  			
  			handled = true;
  		}
  		else 
  		{
  			handled = super.onKeyDown(keyCode, event);
  		}
  		return handled;
  	}
      
      @Override
  	protected void onStart() 
  	{
  		
  		super.onStart();
  	}


  	@Override
  	protected void onStop() 
  	{
  		super.onStop();
  		
  	}

      /**
       * The ad resumes only if onCreate got far enough to create it.
       */
      @Override
  	public void onResume() 
  	{
  		super.onResume();
  		// Resume your adView.
  				if (adView != null) 
  				{
  					adView.resume();
  				}
  	}

  	/**
  	 * Pauses the ad and stops every sound before the base call, so leaving the screen mid-playback
  	 * silences it.
  	 */
  	@Override
  	public void onPause() 
  	{	
  		// Pause your adView.
  				if (adView != null) 
  				{
  					adView.pause();
  				}
  				
  				vsmex.stopSounds(); 
  				
  				eRealDrum = false;
  				
  		super.onPause();
  	}

  	/**
  	 * Releases the ad and stops sounds once more; the null check covers an onCreate that failed
  	 * before creating the AdView.
  	 */
  	@Override
  	public void onDestroy()
  	{
  	
  		// Destroy your adView.
  				if (adView != null) 
  				{
  					adView.destroy();
  				}
  				vsmex.stopSounds(); 
  		super.onDestroy();
  	}

}
