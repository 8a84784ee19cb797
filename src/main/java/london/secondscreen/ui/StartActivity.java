package london.secondscreen.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.databinding.ActivityStartBinding;
import london.secondscreen.ui.signup.SignUpActivity;

/**
 * First screen without a session: sign up, log in, or look around as a guest. A "content" extra
 * from the splash screen is passed on to the main screen.
 */
public class StartActivity extends BaseActivity implements View.OnClickListener
{
    private ActivityStartBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_start);

        mBinding.btnSignUp.setOnClickListener(this);
        mBinding.btnLogIn.setOnClickListener(this);
        mBinding.btnPreview.setOnClickListener(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        reportScreen("start");
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBinding.btnSignUp)
        {
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("title", getString(R.string.title_sign_up));
            startActivity(intent);
        }
        else if (v == mBinding.btnLogIn)
        {
            // SignUpActivity shows the login screen for any title it does not know otherwise.
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("title", getString(R.string.title_log_in));
            startActivity(intent);
        }
        else if (v == mBinding.btnPreview)
        {
            // The guest goes on without a token. This screen stays below, so back returns here.
            Intent intent = new Intent(this, MainActivity.class);
            if (getIntent().hasExtra("content"))
            {
                intent.putExtra("content", getIntent().getStringExtra("content"));
            }
            startActivity(intent);
        }
    }
}
