/*
 * Keeps the recording file PostSound.txt in EvvoNex/<diretorio> on external storage, the same path
 * the playback classes read. The constructor makes sure the folder and file exist, writeFile
 * replaces the file's content with a string, and readFile returns the whole file as one string.
 */
package br.com.evvonex.masterdrum;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class WriteAndRead {
	private File file;
	private File regFile;
	
	   /**
	    * Creates the folder and an empty PostSound.txt if either is missing and keeps an existing
	    * file. A mkdirs failure is ignored, but createNewFile can throw.
	    */
	   public WriteAndRead(String diretorio) throws IOException{

		        
		        String fileName = "/EvvoNex/"+diretorio;
		        regFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + fileName);
		        
		        // File joins the leading slash as a child path, giving
		        // <storage>/EvvoNex/<diretorio>/PostSound.txt.
		        file = new File(regFile, "/PostSound.txt");
		     
	            if (!regFile.exists()) {
	                    regFile.mkdirs();
	            }
	     
	            if (!file.exists()) {
	                    file.createNewFile();
	            }
	     
	    }
	   
	   public void writeFile(String texto) throws IOException {
	           BufferedWriter bw = null;
	          
	           try {
	                   // Substitui o conteúdo do arquivo
	                   bw = new BufferedWriter(new FileWriter(file));
	                   bw.write(texto);
	          
	           } catch (IOException e) {
	                   throw e;
	           } finally {
	                   // Closing in finally flushes the buffered text; a failure to close is
	                   // rethrown to the caller.
	                   if (bw != null) {
	                           try {
	                                   bw.close();
	                           } catch (IOException e2) {
	                                   throw e2;
	                           }
	                   }
	          
	           }
	          
	        
	 
	   }
	   
	   public String readFile(String texto) throws IOException {
	           
	           StringBuilder retorno = new StringBuilder();
	           FileReader reader = new FileReader(file);
	          
	           BufferedReader br1 = new BufferedReader(reader);
	           String linha1;
	          
	           while ((linha1 = br1.readLine()) != null) {
	                   // Lines are joined with no separator, so "a" and "b" on two lines read back
	                   // as "ab"; a one-line recording comes back unchanged.
	                   retorno.append(linha1);
	           } 
	           br1.close();
	           reader.close();
	          
	           return retorno.toString();
	         
	   }

}
