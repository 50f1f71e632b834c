/*
 * Computes a body mass index from the height and weight fields and shows a category label with an
 * emoji in the result view. onCreate binds the views and hides the window chrome. Deter is wired
 * as a click handler: it checks the input, converts the height from centimetres to metres,
 * truncates the index to an int and picks the label from consecutive ranges.
 */
package com.lanlalor.herbal_medicine;

import adrt.ADRTLogCatReader;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class BMI extends Activity{
	ActionBar Act;
	EditText weight,loong;
	TextView res;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bmi);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Act=this.getActionBar();
                 Act.hide();
      
 
		weight=(EditText)findViewById(R.id.weight);
		loong=(EditText)findViewById(R.id.loong);
		res=(TextView)findViewById(R.id.Res);
    	 res.setTextColor(Color.BLACK);
	}
	public void Deter(View view){
		String h = loong.getText().toString();
		String w = weight.getText().toString();
		// Blank fields and a lone dot are rejected before parsing, since Float.parseFloat throws
		// on both.
		if(h.equals("")||h.equals(".")||w.equals("")||w.equals(".")){
     		res.setText("املأ الحقول بصورة صحيحة ☺");
     	}else{
     		float loong2=Float.parseFloat(loong.getText().toString());
     	    // Height is entered in centimetres, and dividing by 100 gives metres for the kg/m²
     	    // formula.
     	    loong2/=100;
		float weight2=Float.parseFloat(weight.getText().toString());
		// The cast truncates, so 70 kg at 175 cm gives 70 / 3.0625 = 22.86, stored as 22, which
		// falls in the 18-to-25 range.
		int BMI=(int)(weight2/(loong2*loong2));
		
		String bmi="";
		String emo="";
		if(BMI <15){
			  bmi="نحافة مفرطة جدا";
			  emo="\uD83D\uDE2B";
		}
		else if(BMI >= 15 && BMI < 16){
			  bmi = "نحيف جدا";
			  emo="\uD83D\uDE13";
		}
		else if(BMI >= 16 && BMI < 18){
			  bmi= "نحيف";
			  emo="\uD83D\uDE14";
		}
        else if(BMI >= 18 && BMI < 25){
        	   bmi ="معتدل";
        	   emo="☺";
        }
        else if(BMI >= 25 && BMI < 30){
        	   bmi = "زيادة قليلة في الوزن";
        	   emo="\uD83D\uDE1F";
        }
        else if(BMI >= 30 && BMI < 35){
        	   bmi ="سمنه خفيفه";
        	   emo="\uD83D\uDE36";
        }
        else if(BMI >=35 && BMI < 40){
        	   bmi = "سمين";
        	   emo="\uD83D\uDE30";
         }
        else if(BMI >= 40){
        	   bmi ="سمين جدا";
        	   emo="\uD83D\uDE32";
         }
		
   res.setText(bmi+" "+emo);
   }
	}
}
