/*
 * Records drum hits as a static text list. Start_Time resets the clock and the list, and each
 * Calculate_Time appends "elapsed-index,"; for example, pad 2 hit 350 ms in gives "350-2,".
 * Stop_Time returns the list.
 */
package br.com.evvonex.masterdrum;

import java.util.Calendar;

public class RecordSound {
	 
	static  String listaTempo = "";
	static long tempoInicio = 0L;
	static long tempoDecorrido = 0L;
	
	public static long MilliSeconds()
	{
	 Calendar now = Calendar.getInstance();
	 return now.getTimeInMillis();
	}
	
	public static void Calculate_Time(int indexClick){  
	  tempoDecorrido = MilliSeconds()-tempoInicio;	  
	  listaTempo += String.valueOf(tempoDecorrido)+"-"+String.valueOf(indexClick)+",";
	}

	public static void Start_Time(){       
		tempoInicio = MilliSeconds();
		listaTempo = "";
	}
	
	public static String Stop_Time(){
	  tempoInicio = 0;
	  return listaTempo;
	}
	
}
