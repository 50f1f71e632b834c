/*
 * Main menu that opens topic lists, the BMI calculator and the about screen, and checks for an app
 * update when it is created. checkVersion sends the app name and version to an update endpoint on
 * a worker thread. The reply reaches the main thread through a Handler, and update prompts only
 * when the reply is "Old". Accepting runs an AsyncTask that downloads the package to external
 * storage behind a progress dialog. It then checks that the package name and signatures match the
 * installed app before handing the file to the system installer, and deletes it otherwise.
 */
package com.lanlalor.herbal_medicine;

import adrt.ADRTLogCatReader;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainActivity extends Activity{
	ActionBar Act;
	ListView mainList;
	/**
	 * Display titles for the menu; the first two are passed as screen titles together with the
	 * asset names at the same index in list.
	 */
	String[] main = {"العلاج بالأعشاب","فوائد الأعشاب","عن البرنامج",};
	/**
	 * Asset file names, index-aligned with main, whose lines become the list in NextActivity.
	 */
	String[] list = {"ilaj","fwaed"};
	/**
	 * Sent as query parameters in the update check; the server decides from them whether to answer
	 * "Old".
	 */
	String progName="Herbal",progVersion="1.07";
	 /**
	  * Dialog id shared by showDialog, onCreateDialog and dismissDialog.
	  */
	 public static final int progress_bar_type = 0; 
	 private ProgressDialog pDialog;
	 private String appName = "Herbal_Medicine";
	 private static String appURL = "http://herbal.example/download/herbal_medicine.apk";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Act=this.getActionBar();
                 Act.hide();
                 checkVersion();
	}
	/**
	 * B0 and B1 are click handlers; each opens NextActivity with the title from main and the asset
	 * name from list at the same index.
	 */
	public void B0(View view){
		nextList(main[0],list[0]);
	}
	public void B1(View view){
		nextList(main[1],list[1]);
	}
	public void B2(View view){
		startActivity(new Intent(this,BMI.class));
	}
	public void B3(View view){
		startActivity(new Intent(this,About.class));
	}
	
 public void nextList(String a,String b){
    Intent i = new Intent(this,NextActivity.class);
    // NextActivity reads "Text" as the asset to load and derives its item folder from it.
    i.putExtra("Text", b);
    i.putExtra("Title", a);
    startActivity(i);
 }
 public void checkVersion(){
 	String URL = "http://herbal.example/checkUpdate?pn="+this.progName+"&pv="+this.progVersion;
 	URL_Request(URL);
 }
	 public void URL_Request(String URL){
	   	  // The request runs on a new thread so the menu is not blocked while it waits for the
	   	  // reply.
	   	  new Thread(new UrlRequest(URL)).start();
	     }
	     class UrlRequest implements Runnable{
	   	  private String URL;
	   	  private HttpClient Client;
	   	  private String initialUrl;
	   	  private Handler handler;
	   	  UrlRequest(String initialUrl){
	   		  this.initialUrl=initialUrl;
	   		  this.Client = new DefaultHttpClient(); 
	   		  this.URL=initialUrl;
	   		  // The Handler is created here, in a constructor called from onCreate, so it is bound
	   		  // to the main thread's looper and update runs where dialogs can be shown.
	   		  this.handler= new ResponseHandler();
	   	  }
	   	  public void run(){
	   	   try{
	   		HttpGet get = new HttpGet(URL);
	   		BasicResponseHandler responseHandler=new BasicResponseHandler();
	   		// BasicResponseHandler returns the body as a string and throws on a status of 300 or
	   		// above; any such failure is swallowed below, so no prompt appears.
	   		String response=Client.execute(get,responseHandler); 
	   		threadMsg(response);
	   	   }catch(Throwable t){}

	   	  }
	   	   class ResponseHandler extends Handler{

	   	    public void handleMessage(final Message msg){
	   	    	String response=msg.getData().getString("message");
	   	    	// Messages without a "message" entry are ignored.
	   	    	if (response!= null){
	   	            update(response);
	   	        	}
	   	    	}  	
	   	     }
	   

	   	   private void threadMsg(String response){
	   	       // Null or empty replies are dropped here, so handleMessage only ever sees non-empty
	   	       // text.
	   	       if (response != null && !response.equals("")) {
	   		         Message msg = handler.obtainMessage();   			   		
	   		         final Bundle b = new Bundle();
	   		         b.putString("message", response);
	   		         msg.setData(b);
	   		         handler.sendMessage(msg);
	   	       }
	   	   }
	   }	
	     
	     /**
	      * Reads a whole app-private file in chunks of up to 100 chars and returns an empty string
	      * on any failure.
	      */
	     public String RE(String fileName) {
	   	  FileInputStream fz;
	   	 String b="";
	   	 int a;
	   	 char[]buffer= new char[100];
	   	 try {
	   	 fz=this.openFileInput(fileName);        
	   	  InputStreamReader in= new InputStreamReader(fz);

	   	   while ((a=in.read(buffer)) > 0) {
	   	      String c=String.copyValueOf(buffer,0,a);
	   	      b+= c;} 
	   	     in.close();
	   	 }catch(Exception e){
	   	  b="";}
	   	   return b;
	   	 } 
        
        
     	/////////Update
     	     
     		public void update(String res){
     			try{
     				// Only the exact reply "Old" triggers the prompt; any other text leaves the
     				// menu as it is.
     				if (res.equals("Old")){
     					AlertDialog.Builder builder = new AlertDialog.Builder(this);
     					builder.setTitle("تحديث التطبيق متوفر");
     					// The prompt is not cancelable, so the user must pick one of the two
     					// buttons.
     					builder.setMessage("هل تريد تنزيل التحديث ؟")
     					.setCancelable(false)

     					.setPositiveButton("نعم", new UpdateConfirmListener())
     					.setNegativeButton("لا", new UpdateCancelListener());
     					AlertDialog alert = builder.create();

     					alert.show();
     				}
     			}catch(Exception e){}
     		}

     		class UpdateConfirmListener implements DialogInterface.OnClickListener{
     			public void onClick(final DialogInterface dialog, final int id){  
     				dialog.cancel();
     				// The prompt is closed before the download task starts, and that task shows
     				// its own progress dialog in onPreExecute.
     				new DownloadFileFromURL().execute(appURL);

     			}
     		}
     		private boolean isSignedAsThisApp(File apk){
     			try{
     				PackageManager pm = getPackageManager();
     				PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
     				// Rejects an unreadable archive, one with no signatures, and one whose package
     				// name differs from this app's.
     				if (archive == null || archive.signatures == null || archive.signatures.length == 0
     						|| !getPackageName().equals(archive.packageName)){
     					return false;
     				}
     				PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
     				// Arrays.equals compares the signature arrays element by element, so both must
     				// hold the same signatures in the same order.
     				return Arrays.equals(installed.signatures, archive.signatures);
     			}catch(Exception e){
     				// Any lookup failure counts as a mismatch, so the downloaded file is deleted
     				// rather than installed.
     				return false;
     			}
     		}
     		class UpdateCancelListener implements DialogInterface.OnClickListener{
     			public void onClick(final DialogInterface dialog, final int id){  
     				dialog.cancel();
     			}
     		}	
     		/**
     	     * Showing Dialog      */
     	    @Override
     	    protected Dialog onCreateDialog(int id) {
     	        switch (id) {
     	        case progress_bar_type: 
     	            // The dialog is kept in pDialog so onProgressUpdate can set its progress; a
     	            // maximum of 100 matches the percentage strings the download publishes.
     	            pDialog = new ProgressDialog(this);
     	            pDialog.setMessage("انتظر قليلا ليتم تنزيل التحديث");
     	            pDialog.setIndeterminate(false);
     	            pDialog.setMax(100);
     	            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
     	            pDialog.setCancelable(true);
     	            pDialog.show();
     	            return pDialog;
     	        default:
     	            return null;
     	        }
     	    }
     	    class DownloadFileFromURL extends AsyncTask<String, String, String> {
     			 
     	        /**
     	         * Before starting background thread
     	         * Show Progress Bar Dialog
     	         * */
     	        @Override
     	        protected void onPreExecute() {
     	            super.onPreExecute();
     	            showDialog(progress_bar_type);
     	        }
     	 
     	        /**
     	         * Downloading file in background thread
     	         * */
     	        @Override
     	        protected String doInBackground(String... f_url) {
     	            int count;
     	            InputStream input = null;
     	            OutputStream output = null;
     	            try {
     	                URL url = new URL(f_url[0]);
     	                URLConnection conection = url.openConnection();
     	                conection.connect();
     	                // getting file length
     	                int lenghtOfFile = conection.getContentLength();
     	 
     	                // input stream to read file - with 8k buffer
     	                input = new BufferedInputStream(url.openStream(), 8192);
     	 
     	                // Output stream to write file
     	                output = new FileOutputStream(Environment.getExternalStorageDirectory()+"/"+appName+".apk");
     	 
     	                // Copies in 1024-byte chunks and publishes a percentage after each chunk.
     	                byte data[] = new byte[1024];
     	 
     	                // total is a long, so total*100 is computed in long arithmetic; for
     	                // example, 512,000 of 2,048,000 bytes gives 51,200,000 / 2,048,000 = 25.
     	                long total = 0;
     	 
     	                while ((count = input.read(data)) != -1) {
     	                    total += count;
     	                    // publishing the progress....
     	                    // After this onProgressUpdate will be called
     	                    publishProgress(""+(int)((total*100)/lenghtOfFile));
     	 
     	                    // writing data to file
     	                    output.write(data, 0, count);
     	                }
     	 
     	                // flushing output
     	                output.flush();
     	 
     	            } catch (Exception e) {
     	            } finally {
     	                // closing streams
     	                try { if (output != null) output.close(); } catch (Exception e) {}
     	                // Each close has its own try, so a failure closing the output still lets
     	                // the input be closed.
     	                try { if (input != null) input.close(); } catch (Exception e) {}
     	            }
     	 
     	            // The result is unused, because onPostExecute rebuilds the path itself.
     	            return null;
     	        }
     			 
     	        /**
     	         * Updating progress bar
     	         * */
     	        protected void onProgressUpdate(String... progress) {
     	           // Progress arrives as a string; parse or dialog errors are shown as a toast and
     	           // do not end the task.
     	           try {
     	        	  // setting progress percentage
     	        	   pDialog.setProgress(Integer.parseInt(progress[0]));
     	           } catch(Exception e) {
     	        	 Toast.makeText(getApplicationContext(),e.toString(), 2).show();   
     	           }
     	   
     	        }
     			 
     	        /**
     	         * After completing background task
     	         * Dismiss the progress dialog
     	         * **/
     	        @Override
     	        protected void onPostExecute(String file_url) {
     	            // dismiss the dialog after the file was downloaded
     	            dismissDialog(progress_bar_type);
     	           
     	            // open the downloaded APK for installation
     	            String fileName = Environment.getExternalStorageDirectory()+"/"+appName+".apk"; //File path
     	            File apkFile = new File(fileName);
     	            // This check also runs when the download failed, and a missing or unparsable
     	            // file fails it and is deleted.
     	            if (!isSignedAsThisApp(apkFile)) {
     	                apkFile.delete();
     	                return;
     	            }
     	            Intent intent = new Intent(Intent.ACTION_VIEW);
     	            // The package-archive MIME type makes the view intent open the system
     	            // installer for the file.
     	            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
     	            startActivity(intent);
     	           
     	        }
     	 
     	    }
     	     }
