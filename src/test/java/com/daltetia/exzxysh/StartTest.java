package com.daltetia.exzxysh;

import android.app.Activity;

import com.mdx.framework.activity.IndexAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void loadingThenSignInWhenNobodyIsSignedIn() {
        Activity loading = launch();
        assertTrue(loading instanceof IndexAct);
        assertNull(shadowOf(loading.getApplication()).peekNextStartedActivity());
        wait(2000);
        Activity login = next();
        assertTrue(loading.isFinishing());
        assertEquals("com.daltetia.exzxysh.frg.FraLogin", login.getIntent().getStringExtra("className"));
        assertTrue(texts(login).contains("登录"));
    }
}
