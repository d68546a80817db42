/**
 * The start's host runner (not a test): starts stubs/server and the manifest's launcher activity under
 * Robolectric, follows each screen the app opens and prints what it shows. Run: mvn -q test -Dtest=AppStart
 */
import android.app.Activity;
import android.content.Intent;

import com.daltetia.exzxysh.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class AppStart extends AppTestBase {
    @Test
    public void start() {
        Activity a = launch();
        System.out.println(a.getClass().getSimpleName() + ": " + texts(a));
        wait(2000);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            a = open(next);
            System.out.println(a.getClass().getSimpleName() + " " + next.getStringExtra("className") + ": " + texts(a));
        }
    }
}
