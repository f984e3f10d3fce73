/*
 * Activity that only displays the activity_game_plan layout and has no logic of its own.
 */
package com.app.paycointrade.game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.paycointrade.R;

public class GamePlan extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_plan);
	}

}
