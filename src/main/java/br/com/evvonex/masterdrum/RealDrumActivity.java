/*
 * Runs a full-screen landscape drum kit where touching a pad plays a drum sample at an adjustable
 * playback rate and can log the hit for recording. onCreate lays out the screen, sets up the
 * banner and interstitial ads, wires the Rec, Stop, Play and rate buttons, then calls dadosCreate
 * to register every sample and attach the pad touch listener. A pad hit goes through
 * vsmreal.playSoundRealDrum and RecordSound.Calculate_Time. Stop writes what RecordSound returns
 * into the "RealDrum" store, and Play reads that store back with PlaySound. The static fields
 * vsmreal, iRate and eRealDrum hold the sound engine, the rate and the playback flag, and the
 * lifecycle methods stop the sound and clear the flag when the screen leaves the foreground.
 */
package br.com.evvonex.masterdrum;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class RealDrumActivity extends Activity {
	
	private static final String INSERT_AGE = null;
	/**
	 * Set true just before a saved recording is played back, and cleared on back press, onPause
	 * and onStop; it is public static, so code outside this activity can read it.
	 */
	public static boolean eRealDrum;
	private LinearLayout vcomandos,vchina,vcrash1,vcrash2,vsplash,vtom1,vtom2,vtom3,vopenhh,vclosehh
	,vfloor,vkick1,vkick2,vride,vsnare;
	/**
	 * Shared sound engine from SoundManager.getInstance; every pad, the back key and each
	 * lifecycle stop go through this one instance.
	 */
	public static SoundManager vsmreal;
	private Button btnRec,btnStop,btnPlay,btnRotacao;
	/**
	 * gravar is true while recording is idle and false once Rec has started one; stop and play are
	 * only set, and only gravar is tested when Stop or Play run.
	 */
	private boolean gravar,play,stop;
	private Menu mMenu;
	/**
	 * Toggled from the options menu; when true, each pad hit also vibrates for 100 ms.
	 */
	private boolean Vibrate = false;
	private Handler handler;
	private TouchActions vtouchActionspro;
	/**
	 * Playback rate passed with every pad hit, read at the moment of the hit, so a change in the
	 * rate dialog applies to the next touch; being static, it lasts across new instances of this
	 * activity in the same process.
	 */
	public static float iRate = 1.0f;
	
	private static float x = 0;
	private static float y = 0;
	
	private AlphaAnimation alpha;
	private TranslateAnimation trans;
	
	/**
	 * Loads all samples into vsmreal and then attaches the pad listener, so no pad can fire before
	 * the sample list is filled; the pads play the numbers 12 to 24.
	 */
	private void dadosCreate() {
		// Lets the hardware volume keys control the music stream, which the drum samples play on,
		// while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		vsmreal = SoundManager.getInstance(this); 
		
		vsmreal.addSound(R.raw.a01chinapro);
		vsmreal.addSound(R.raw.a02crashpro2);
		vsmreal.addSound(R.raw.a03crachpro1);
		vsmreal.addSound(R.raw.a04hitompro);
		vsmreal.addSound(R.raw.a05midtompro);
		vsmreal.addSound(R.raw.a06lowtompro);
		vsmreal.addSound(R.raw.a07ridepro);
		vsmreal.addSound(R.raw.a08hihatpro);
		vsmreal.addSound(R.raw.a09hihatclose);
		vsmreal.addSound(R.raw.a09snarelowpro);
		vsmreal.addSound(R.raw.a10bassdrumpro);
		vsmreal.addSound(R.raw.a11floorpro);
		
		vsmreal.addSound(R.raw.d01china);
		vsmreal.addSound(R.raw.d02crash1);
		vsmreal.addSound(R.raw.d03crash2);
		vsmreal.addSound(R.raw.d04splash);
		vsmreal.addSound(R.raw.d05tom1);
		vsmreal.addSound(R.raw.d06tom2);
		vsmreal.addSound(R.raw.d07tom3);
		vsmreal.addSound(R.raw.d08openhh);
		vsmreal.addSound(R.raw.d09closehh);
		vsmreal.addSound(R.raw.d10floor);
		vsmreal.addSound(R.raw.d11kick);
		vsmreal.addSound(R.raw.d12ride);
		vsmreal.addSound(R.raw.d13snare);
		
		vsmreal.addSound(R.raw.st01);
		vsmreal.addSound(R.raw.st02);
		vsmreal.addSound(R.raw.st03);
		vsmreal.addSound(R.raw.st04);
		vsmreal.addSound(R.raw.st05);
		vsmreal.addSound(R.raw.st06);
		vsmreal.addSound(R.raw.st07);
		vsmreal.addSound(R.raw.st08);
		vsmreal.addSound(R.raw.st09);
		vsmreal.addSound(R.raw.st10);
		vsmreal.addSound(R.raw.st11);
		vsmreal.addSound(R.raw.st12);
		
		vsmreal.addSound(R.raw.tblock);
		vsmreal.addSound(R.raw.tcowbell);
		
		vsmreal.addSound(R.raw.uchina);
		vsmreal.addSound(R.raw.ucrash1);
		vsmreal.addSound(R.raw.ucrash2);
		vsmreal.addSound(R.raw.usplash);
		vsmreal.addSound(R.raw.utom1);
		vsmreal.addSound(R.raw.utom2);
		vsmreal.addSound(R.raw.utom3);
		vsmreal.addSound(R.raw.uhhopen);
		vsmreal.addSound(R.raw.uhhclose);
		vsmreal.addSound(R.raw.ufoor);
		vsmreal.addSound(R.raw.ubass);
		vsmreal.addSound(R.raw.uride);
		vsmreal.addSound(R.raw.usnare);
		
		TocarSoundReal();
	}
	
	// implementando intersticiais
	private InterstitialAd interstitial;
		
	/**
	 * Shows the AdMob interstitial only if a load has finished; otherwise nothing is shown.
	 */
	private void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
	/**
	 * Starts loading the next AdMob interstitial; it is called once at startup and again each time
	 * an ad is closed, so an ad is ready for the next exit.
	 */
	private void requestNewInterstitial() {
	    
		AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	}
	
	/**
	 * Returns 1 or 2 with equal odds: Math.random() is in [0,1), times 2 gives [0,2), plus 1 gives
	 * [1,3), and the cast drops the fraction, so 0.7 gives 2.4 and then 2.
	 */
	private int sorteioIntersticial(){
		// sorteia o tipo de intersticial a ser apresentado (1-Admob; 2-AppLovin)
		return (int) (1 + (Math.random() * (2-1+1)));

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		try {
		
			// Window features have to be requested before setContentView adds content, so this
			// call must stay ahead of the layout being set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			
			// The drum layout is locked to landscape, so turning the device never switches it to a
			// portrait layout.
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
			
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  		
			setContentView(R.layout.activity_real_drum);
			
			// Initialize the SDK
			AppLovinSdk.initializeSdk( this );
			
			//para intersticiais
			interstitial = new InterstitialAd(this);
			
			interstitial.setAdUnitId(MainActivity.ADMOB_INTERSTICIAL);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// Reloads after each close, since a shown interstitial cannot be shown a
					// second time.
					requestNewInterstitial();
				}
				});
			requestNewInterstitial();
			
			// Create the banner AdView and load a request.
			adView = new AdView(this);
			adView.setAdUnitId(MainActivity.ADMOB_BANNER);
	
			//calculando o tamanho do anuncio baseado nos pixels
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// Estimates the screen diagonal in inches from the pixel density; with dm.density 2.0
			// the divisor is 160*2 = 320, so 1920x1080 pixels gives 6.0 by 3.375 inches, and
			// sqrt(36 + 11.39) is about 6.88.
			double density = DisplayMetrics.DENSITY_DEFAULT * dm.density; 
			double x = Math.pow(dm.widthPixels/density, 2);
			double y = Math.pow(dm.heightPixels/density, 2);
			double screenInches = Math.sqrt(x+y);
			// Over 8 inches gets a leaderboard, over 6 a full banner, otherwise a standard banner;
			// the 6.88-inch example above gets FULL_BANNER.
			if (screenInches > 8D) {
				adView.setAdSize(AdSize.LEADERBOARD);
			} else if (screenInches > 6D) {
				adView.setAdSize(AdSize.FULL_BANNER);
			} else {
				adView.setAdSize(AdSize.BANNER);
			}
	
			LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAnuncio);
			layout.addView(adView);
	
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		
			// carregaView must run after setContentView and before any button listener is set,
			// because every button field below comes from its findViewById lookups.
			vtouchActionspro = new TouchActions();
			
			carregaView();
			
			gravar = true;
			play = true;
			stop = true;
			eRealDrum = false;
			
			// Stop starts with its inactive image; the Rec handler switches it to active once
			// recording begins.
			btnStop.setBackgroundResource(R.drawable.botaonotstop);
			
			btnRotacao.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					AlertDialog.Builder mensagem = new AlertDialog.Builder(RealDrumActivity.this);
					
					handler = new Handler();
					// Item index i selects a rate of 0.5 + 0.1*i, so index 0 is 0.5, index 5 is
					// the normal 1.0, and index 7 gives 1.2.
					final String[] ROTACAO = { "0.5","0.6","0.7","0.8","0.9","1.0","1.1","1.2","1.3","1.4","1.5",
							"1.6","1.7","1.8","1.9","2.0"};
					
					mensagem.setTitle("Select rotation of sound");
					mensagem.setItems(ROTACAO, new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int item) {
							System.out.println("valor item: "+item);
							// Each case closes the dialog and stores the chosen rate in the static
							// iRate, which the next pad hit reads.
							switch (item) {
							case 0:
								dialog.cancel();
								iRate = 0.5f;
								break;
							case 1:
								dialog.cancel();
								iRate = 0.6f;
								break;
							case 2:
								dialog.cancel();
								iRate = 0.7f;
								break;
							case 3:
								dialog.cancel();
								iRate = 0.8f;
								break;
							case 4:
								dialog.cancel();
								iRate = 0.9f;
								break;
							case 5:
								dialog.cancel();
								iRate = 1.0f;
								break;
							case 6:
								dialog.cancel();
								iRate = 1.1f;
								break;
							case 7:
								dialog.cancel();
								iRate = 1.2f;
								break;
							case 8:
								dialog.cancel();
								iRate = 1.3f;
								break;
							case 9:
								dialog.cancel();
								iRate = 1.4f;
								break;
							case 10:
								dialog.cancel();
								iRate = 1.5f;
								break;
							case 11:
								dialog.cancel();
								iRate = 1.6f;
								break;
							case 12:
								dialog.cancel();
								iRate = 1.7f;
								break;
							case 13:
								dialog.cancel();
								iRate = 1.8f;
								break;
							case 14:
								dialog.cancel();
								iRate = 1.9f;
								break;
							case 15:
								dialog.cancel();
								iRate = 2.0f;
								break;
							} 
						}
					});
					mensagem.show();
				} 
			});
			
			// gravar was set true just above, so the Rec listener is attached when this code runs.
			if (gravar) {

				btnRec.setOnClickListener(new View.OnClickListener() {
		
						public void onClick(View arg0) {
						
						trans = new TranslateAnimation(0, 3, 3, 0);
					    trans.setDuration(100);
						btnRec.startAnimation(trans);
			
						// The button images change through runOnUiThread, while Start_Time runs on
						// this worker thread, so the timing may start before the images change.
						Thread t = new Thread() {
							
							public void run() {
							
								runOnUiThread(new Runnable() {
									
									public void run() {
										
										stop	= true;
										btnStop.setBackgroundResource(R.drawable.botaostop);
										gravar  = false;
										btnRec.setBackgroundResource(R.drawable.botaonotrec);							
						
									}
								}); 
								 
								RecordSound.Start_Time();
								System.out.println("startando to record ");
																
							} 
						};
			
						t.start();
			
					} 
				});
				
			} 
			if (stop) {

				btnStop.setOnClickListener(new View.OnClickListener() {
		
						public void onClick(View arg0) {
						
						trans = new TranslateAnimation(0, 3, 3, 0);
					    trans.setDuration(100);
						btnStop.startAnimation(trans);
			
						Thread t = new Thread() {
							
							public void run() {
								
								// Stop_Time runs off the UI thread, and its returned text is what
								// gets written to the "RealDrum" store below.
								String arquivo = RecordSound.Stop_Time();
								 
								try {
									
									 runOnUiThread(new Runnable() {
										
										public void run() {
											
											stop	= false; 
										
											// Only when a recording was in progress are Rec and
											// Stop put back to their idle images; otherwise just
											// the stop flag is cleared.
											if (!gravar) {	
												gravar  = true;
												btnRec.setBackgroundResource(R.drawable.botaorec);
												btnStop.setBackgroundResource(R.drawable.botaonotstop);
											} 
										} 
									});
									
									// A failure to write is only printed; the buttons have already
									// been reset on the UI thread.
									WriteAndRead objGravar = new WriteAndRead("RealDrum");
									objGravar.writeFile(arquivo);
									System.out.println("Dados gravados "+arquivo);
								} catch (IOException e) {
									
									e.printStackTrace();
								}
			
								
							}
						};
			
						t.start();
			
					}
				});
				
			} 
			
			btnPlay.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View arg0) {
				
					trans = new TranslateAnimation(0, 3, 3, 0);
				    trans.setDuration(100);
					btnPlay.startAnimation(trans);
		
					Thread t = new Thread() {
						
						public void run() {
	
						runOnUiThread(new Runnable() {
							
							public void run() {
								
								gravar=false;
								btnRec.setBackgroundResource(R.drawable.botaorec);
								btnStop.setBackgroundResource(R.drawable.botaonotstop);							
								
							} 
						}); 
	
						 
						// Play reads the same file under external storage for its existence check;
						// if the file is absent, the FileReader throws and playback is skipped.
						String lstrNomeArq = "/EvvoNex/RealDrum/PostSound.txt";
	
						File arq = new File(Environment.getExternalStorageDirectory(),
	                                   lstrNomeArq);
						try {
						
							// eRealDrum is set before the existence check, so it stays true even
							// when the file is missing and playback does not start.
							eRealDrum = true;
							// Opening and closing the reader right away serves only as the check
							// that the file exists and can be read.
							new BufferedReader(new FileReader(arq)).close();
												
							// Playback starts from time zero and reads the "RealDrum" store, the
							// same name that Stop writes to.
							PlaySound objPlaySound = new PlaySound();
							objPlaySound.tempoInicio = 0;
							objPlaySound.LerArquivo("RealDrum");
							
								
						} catch (IOException e) {
							e.printStackTrace();
						}
							
					} 
				}; 
	
				t.start(); 
					
					} 
				});		
			
			
			// Registering the samples and attaching the pad listener come last; if any earlier
			// step throws, the catch below skips them and the pads stay silent.
			dadosCreate();
		} catch (Exception e) { 
			
			e.printStackTrace();
		} 
		 
	} 
	
	/**
	 * Vibrates for 100 ms; it is called only from the UI-thread pad callbacks when Vibrate is
	 * true.
	 */
	private void Vibracao() {
		
		int time = 100;
		Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		
		vibrator.vibrate(time); 
		
	} 
	  
	@Override 
	public boolean onCreateOptionsMenu(Menu menu) {
		
		super.onCreateOptionsMenu(menu);
		
		getMenuInflater().inflate(R.menu.drums_pro, menu);
		// Kept so the vibration toggle can find its own menu item and change its title.
		mMenu = menu;
		
		return true;
	} 
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int itemId = item.getItemId();
		
		// The About item opens Sobre.
		if (itemId == R.id.About) { 
			
			Sobre.mostrar(this);
			
		} else if (itemId == R.id.exitGame) { 
			
			// The activity is finished first, then one of the two interstitial SDKs is picked at
			// random; if the picked ad is not ready, none is shown.
			finish();
	        
	        switch (sorteioIntersticial()) {
			case 1: // android admob
				displayInterstitial();
				break;
			case 2:// applovin
		if (AppLovinInterstitialAd.isAdReadyToDisplay( this )) //this is for an Activity
		      AppLovinInterstitialAd.show( this );	
				break;

			default:
				break;
			}
	        
			
		} else if (itemId == R.id.menu_settings) {
			
		} else if (itemId == R.id.recordSound) { 
			

			// Unlike the Rec button, this starts timing directly on the UI thread and leaves the
			// button images and gravar unchanged.
			RecordSound.Start_Time();
			System.out.println("startando to record ");
										
			
		} else if (itemId == R.id.stopSound) { 
			
			// Same save sequence as the Stop button, but on its own thread and without touching
			// the button images or flags.
			Thread threadStop = new Thread() {
				
				public void run() {
				
				String arquivo = RecordSound.Stop_Time();
								 
				try {
					
					WriteAndRead objGravar = new WriteAndRead("RealDrum");
					objGravar.writeFile(arquivo);
					System.out.println("Dados gravados "+arquivo);
									
				} catch (IOException e) {
					e.printStackTrace();
				}
									
			 		}
				 
				}; 
		
			threadStop.start();
			
		} else if (itemId == R.id.playSound) { 
			
			// Same playback sequence as the Play button, without the button image changes.
			Thread threadLerArquivo = new Thread() {
				
				public void run() {
								
				String lstrNomeArq = "/EvvoNex/RealDrum/PostSound.txt";
				
				File arq = new File(Environment.getExternalStorageDirectory(),
				                      lstrNomeArq);
				try {
				
					eRealDrum = true;
					new BufferedReader(new FileReader(arq)).close();
									
					PlaySound objPlaySound = new PlaySound();
					objPlaySound.tempoInicio = 0;
					objPlaySound.LerArquivo("RealDrum");
						
						
				} catch (IOException e) {
					e.printStackTrace();
				}	
					
			} 
			}; 

			threadLerArquivo.start();
			
		} else if (itemId == R.id.vibration) { 
		 	// The title shows the action the next tap will take: "Not vibrate" while vibration is
		 	// on, "Vibrate" while it is off.
		 	MenuItem vibration = mMenu.findItem(R.id.vibration);
			
			if (!Vibrate) {
				Vibrate = true;
				vibration.setTitle("Not vibrate"); 
			} else { 
				Vibrate = false;
				vibration.setTitle("Vibrate");
			}
		} 
		return true;
	}
	
	private void TocarSoundReal() {
				 
				vcomandos.setOnTouchListener(new View.OnTouchListener() {    
			
				public boolean onTouch(final View v, MotionEvent event) {
							
							// One listener on vcomandos serves every pad, and each pad is tested
							// against the same event. Only the first two tests are chained with
							// else. The rest are independent, so one event can fire several pads
							// whose areas overlap. Each thread is named for its pad; the number
							// passed decides the sample.
							if(vtouchActionspro.isOver(vchina, v, event)) { 
								
								// The worker thread only posts back to the UI thread, so
								// vibration, playback and Calculate_Time all run on the UI thread
								// for each pad.
								final Thread china=new Thread(new Runnable() {
									
									public void run() {
										
										runOnUiThread(new Runnable() {
											
											public void run() {
																			
												if (Vibrate)	{
															Vibracao(); }
												
												vsmreal.playSoundRealDrum (12, iRate);
										
												RecordSound.Calculate_Time(12);	
										}
											});
										}
									});
									china.start(); 
									
									
								} else if (vtouchActionspro.isOver(vcrash1, v, event)) {
									
								final Thread crash1=new Thread(new Runnable() {
						
										public void run() {
									
											runOnUiThread(new Runnable() {
									
									
												public void run() {
										
													if (Vibrate)	{
															Vibracao(); }
															
													vsmreal.playSoundRealDrum 
														(13, iRate);
															
													RecordSound.Calculate_Time(13);	
											}
											});
										}
								});
								crash1.start(); 
							} 
								// From here on, each pad has its own independent if, so a touch
								// that lies inside several overlapping pads plays all of them.
								if (vtouchActionspro.isOver(vcrash2, v, event)) {
										
								final Thread crash2=new Thread(new Runnable() {
							
										public void run() {
										
											runOnUiThread(new Runnable() {
													
													public void run() {
								
														if (Vibrate)	{
																Vibracao(); }
																	
														vsmreal.playSoundRealDrum (14, iRate);
																		
														RecordSound.Calculate_Time(14);
												}
										});
								}
							});
							crash2.start();  
							     
						} 
								if (vtouchActionspro.isOver(vsplash, v, event)) {	
									
									final Thread splash=new Thread(new Runnable() {
									
										public void run() {
											
											runOnUiThread(new Runnable() {
												
												public void run() {
									
													if (Vibrate)	{
															Vibracao(); }
														
													vsmreal.playSoundRealDrum(15, iRate);
													
													RecordSound.Calculate_Time(15);
												}
										});
									}
								});
								splash.start();  	
								
							} 
								if (vtouchActionspro.isOver(vtom1, v, event)) {
									
									final Thread tom1=new Thread(new Runnable() {
									
										public void run() {
										
											runOnUiThread(new Runnable() {
																			
													public void run() {
						
														if (Vibrate)	{
																Vibracao();	}
																
														vsmreal.playSoundRealDrum(16, iRate);

														RecordSound.Calculate_Time(16);
												}
											});
										}
									});
									tom1.start(); 
							} 
								if (vtouchActionspro.isOver(vtom2, v, event)) {	
									
										final Thread tom2=new Thread(new Runnable() {
									
										public void run() {
											
											runOnUiThread(new Runnable() {
										
												public void run() {
									
													if (Vibrate)	{
															Vibracao(); }
													
													vsmreal.playSoundRealDrum(17, iRate);
													
													RecordSound.Calculate_Time(17);
												}
											});
										}
									});
									tom2.start();  
							  
							} 
								if (vtouchActionspro.isOver(vtom3, v, event)) {	
							
									final Thread tom3=new Thread(new Runnable() {
									
										public void run() {
											
											runOnUiThread(new Runnable() {
										
											 
												public void run() {
									
													if (Vibrate)	{
															Vibracao(); }
														
														vsmreal.playSoundRealDrum(18, iRate);
														RecordSound.Calculate_Time(18);
												}
											});
										} 
									});
									tom3.start();  
							} 
								if (vtouchActionspro.isOver(vopenhh, v, event)) {	
									
										final Thread openhh=new Thread(new Runnable() {
									
										public void run() {
											
											runOnUiThread(new Runnable() {
										
													public void run() {
										
													if (Vibrate)	{
															Vibracao(); }
															
													vsmreal.playSoundRealDrum(19, iRate);
																
													RecordSound.Calculate_Time(19);
													}
											});  
										}
									});
									openhh.start(); 	 							
					   
					} 
								if (vtouchActionspro.isOver(vclosehh, v, event)) {
									
										final Thread closehh=new Thread(new Runnable() {
									
										public void run() {
											
											runOnUiThread(new Runnable() {
											
												public void run() {
													
													if (Vibrate)	{
														Vibracao(); }
															
													vsmreal.playSoundRealDrum(20, iRate);
												
													RecordSound.Calculate_Time(20);
													} 
												}); 

									}
									});
									closehh.start(); 
								} 
								if (vtouchActionspro.isOver(vfloor, v, event)) {
									
									final Thread floor=new Thread(new Runnable() {
									
										public void run() {
											
											runOnUiThread(new Runnable() {
												
												public void run() {
													
													if (Vibrate)	{
														Vibracao(); }
														
													vsmreal.playSoundRealDrum(21, iRate);
													
													RecordSound.Calculate_Time(21);
												} 
											}); 
								}
							});
							floor.start(); 
						} 
								if (vtouchActionspro.isOver(vkick1, v, event)) {
									
									final Thread kick1=new Thread(new Runnable() { 
									
										public void run() {
											
											runOnUiThread(new Runnable() {
												
												public void run() {
										
													if (Vibrate)	{
														Vibracao(); }
														
													vsmreal.playSoundRealDrum(22, iRate);
													
													RecordSound.Calculate_Time(22);
												}
											});
									}
								});
								kick1.start();  				
					  
					} 
								if (vtouchActionspro.isOver(vkick2, v, event)) {
										
									// This second bass pad uses the same number, 22, as the first,
									// so both bass pads play and record the same sample.
									final Thread kick2=new Thread(new Runnable() {
									
										public void run() {
											
											runOnUiThread(new Runnable() { 
												
												public void run() {
										
													if (Vibrate)	{
														Vibracao(); }
															
													vsmreal.playSoundRealDrum(22, iRate);
															
													RecordSound.Calculate_Time(22);
												}
											});
									}
								});
								kick2.start();  
							 
						} 
								if (vtouchActionspro.isOver(vride, v, event)) {
										
									
									final Thread ride=new Thread(new Runnable() {
									
										public void run() {
											
											runOnUiThread(new Runnable() {
												
												public void run() {
										
													if (Vibrate)	{
														Vibracao(); }
														
													vsmreal.playSoundRealDrum(23, iRate);
														
													RecordSound.Calculate_Time(23);
												}
											});
									}
								});
								ride.start();  
								
							} 
								if (vtouchActionspro.isOver(vsnare, v, event)) {
									
									final Thread snare=new Thread(new Runnable() {
									
										public void run() {
											
											runOnUiThread(new Runnable() {
												public void run() {
										
													if (Vibrate)	{
														Vibracao(); }
														
													vsmreal.playSoundRealDrum(24, iRate);
														
													RecordSound.Calculate_Time(24);
												}
												});
											}
									});
									snare.start();   				
					  
							} 

				// Returning true consumes the event, which keeps the rest of the gesture coming to
				// this listener after the first touch.
				return true; 
			} 
		}); 
	} 
	
	/**
	 * Binds the pad areas and the four buttons from activity_real_drum; it must run after
	 * setContentView, or each lookup returns null.
	 */
	private void carregaView() {
		
				vcomandos = (LinearLayout) findViewById(R.id.comandos);
				vchina = (LinearLayout) findViewById(R.id.t3_china);
				vcrash1 = (LinearLayout) findViewById(R.id.t3_crash1);
				vcrash2 = (LinearLayout) findViewById(R.id.t3_chash2);
				vsplash = (LinearLayout) findViewById(R.id.t3_splash);
				vtom1 = (LinearLayout) findViewById(R.id.t3_tom1);
				vtom2 = (LinearLayout) findViewById(R.id.t3_tom2);
				vtom3 = (LinearLayout) findViewById(R.id.t3_tom3);
				vopenhh = (LinearLayout) findViewById(R.id.t3_hhopen);
				vclosehh = (LinearLayout) findViewById(R.id.t3_hhclose);
				vfloor = (LinearLayout) findViewById(R.id.t3_floor);
				vkick1 = (LinearLayout) findViewById(R.id.t3_bass1);
				vkick2 = (LinearLayout) findViewById(R.id.t3_bass2);
				vride = (LinearLayout) findViewById(R.id.t3_ride);
				vsnare = (LinearLayout) findViewById(R.id.t3_snare);
				btnRec = (Button) findViewById(R.id.botaorec);
				btnStop = (Button) findViewById(R.id.botaostop);
				btnPlay = (Button) findViewById(R.id.botaoplay);
				btnRotacao = (Button) findViewById(R.id.botaorotacao);
				
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean processado = false;
		 
		// Acts only on the first back event, with repeat count 0, so holding the key does not
		// repeat it; it stops the sound, clears the playback flag, finishes, then maybe shows an
		// interstitial.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
	       
			vsmreal.stopSounds(); 
			eRealDrum = false;

	        finish();
	        
	        switch (sorteioIntersticial()) {
			case 1: // android admob
				displayInterstitial();
				break;
			case 2:// applovin
		if (AppLovinInterstitialAd.isAdReadyToDisplay( this )) //this is for an Activity
		      AppLovinInterstitialAd.show( this );	
				break;

			default:
				break;
			}
	        
			processado = true;
			
		} else { 
			
			// Every other key, such as volume, goes to the default handling.
			processado = super.onKeyDown(keyCode, event);
			
		} 
		return(processado);
	} 
	
	@Override
	protected void onStart() {

		super.onStart();
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stops the samples and clears the playback flag whenever the activity is no longer
		// visible.
		vsmreal.stopSounds();
		eRealDrum = false;
	}
	
	private AdView adView;
	private LinearLayout linearAnuncio;

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
	
	@Override
	public void onPause() {
		
		if (adView != null) {
			adView.pause();
		}
		// The banner is paused and the sound stopped before super.onPause, so nothing keeps
		// playing after the screen loses focus.
		vsmreal.stopSounds(); 
		eRealDrum = false;
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// The banner is destroyed and the shared sound engine is stopped once more, in case this
		// path is reached without onStop.
		vsmreal.stopSounds();
		super.onDestroy();
	}
	
}
