package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.BR;
import com.fenlerel.app.R;
import com.fenlerel.app.view.activities.MyAccountActivityNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.TermsItemBinding;
import app.viewmodel.MyAccountViewModel;

@RunWith(RobolectricTestRunner.class)
public class BindingAndInjectionTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aLayoutInflatedThroughDataBindingShowsItsBoundValue() {
        TermsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(AppHost.app()),
                R.layout.adapter_spin_win_tnc, null, false);
        binding.setVariable(BR.term, "One spin a day");
        binding.executePendingBindings();
        assertEquals("One spin a day", binding.termText.getText().toString());
    }

    @Test
    public void aScreenGetsItsViewModelFromTheApplicationsComponent() throws Exception {
        AppHost.signIn(true);
        MyAccountActivityNew screen = Robolectric.buildActivity(MyAccountActivityNew.class).setup().get();
        MyAccountViewModel viewModel = new ViewModelProvider(screen, screen.viewModelFactory).get(MyAccountViewModel.class);
        assertSame(viewModel, screen.binding.getViewModel());
        assertSame(screen, viewModel.activity);
    }
}
