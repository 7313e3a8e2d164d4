/*
 * Shows the mine screen by inflating activity_mine and adding a new MineFragment into its
 * frame_layout container on each onCreate.
 */
package com.brivelor.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.brivelor.mine.module.mine.MineFragment;

public class MineActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);

        show();
    }

    private void show() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new MineFragment();
        // A fragment created on the line above has not been added yet, so this check always
        // passes.
        if (!fragment.isAdded()) {
            transaction.add(R.id.frame_layout, fragment);
        }
        // Commits even if state was already saved, instead of throwing.
        transaction.commitAllowingStateLoss();
    }
}
