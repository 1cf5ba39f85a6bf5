/*
 * Replays a recorded beat list from PostSound.txt in EvvoNex/<diretorio> on external storage. The
 * first line is split into "time-index" pairs, and each index plays once the time since playback
 * began reaches its millisecond value. RealDrumActivity.eRealDrum picks the sound manager both for
 * playing and for the context of error toasts.
 */
package br.com.evvonex.masterdrum;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class PlaySound {
	
	public long tempoInicio = 0L;
	private long tempoDecorrido = 0L;

	public void LerArquivo(String diretorio) {
		try{			 
			String lstrNomeArq = "/EvvoNex/"+diretorio+"/PostSound.txt";
 
			File arq = new File(Environment.getExternalStorageDirectory(), lstrNomeArq); 
			BufferedReader br1 = new BufferedReader(new FileReader(arq)); 
			String conteudoTexto = br1.readLine();
			br1.close();
			System.out.println("Conteudo do texto "+conteudoTexto);
			
			
			// For a line such as "120-3,450-0," split drops the trailing empty piece, leaving
			// "120-3" and "450-0".
			String[] parte1 = conteudoTexto.split(",");
			// The clock starts after the file is read, so beat times count from this point.
			tempoInicio  = RecordSound.MilliSeconds();
			tempoDecorrido = RecordSound.MilliSeconds() - tempoInicio;
			
			// Aguarda até o tempo de cada batida antes de tocá-la
			int i=0;
			while(i<parte1.length){
					String[] parte2 = parte1[i].split("-");		
					System.out.println(parte2[1]);
					int capturaTempo = Integer.parseInt(parte2[0]);
					int capturaIndex = Integer.parseInt(parte2[1]);
					
					tempoDecorrido = RecordSound.MilliSeconds() - tempoInicio;
					System.out.println("Tempos "+ tempoDecorrido+" = "+capturaTempo);
					
					// i advances only once a beat is due, so the loop re-reads the clock on the
					// same pair until then; in the example, index 3 plays at 120 ms and index 0 at
					// 450 ms.
					if(tempoDecorrido >= capturaTempo)
					{
					  
					  if(RealDrumActivity.eRealDrum){
						  RealDrumActivity.vsmreal.playSound(capturaIndex);
					  }else{
						   DrumsProActivity.vsm.playSound(capturaIndex);
					  }
					  i++;
					}
					  
			}			
		}catch(Exception ex){
			// A missing or empty file, a malformed pair or an index with no loaded sound ends
			// playback here with a toast of the message.
			trace("Erro : "+ex.getMessage());
		}
	}
	

	
	public void toast(final String msg){
		final Context context = getApplicationContext();
		// Playback runs on a worker thread, so the toast is shown from the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	// The context of the screen whose sound manager plays, picked as LerArquivo picks it.
	private Context getApplicationContext(){
		SoundManager sm = RealDrumActivity.eRealDrum ? RealDrumActivity.vsmreal : DrumsProActivity.vsm;
		return sm.getContext().getApplicationContext();
	}
	
	private void trace(String msg){
    	toast(msg);
	}
	
}
