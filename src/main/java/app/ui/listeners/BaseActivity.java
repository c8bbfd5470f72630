package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of every screen; it adds nothing to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
