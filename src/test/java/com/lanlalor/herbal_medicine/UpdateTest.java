/*
 * Tests the menu's update check against UpdateServer, run in-process on port 80 for program Herbal
 * with a given latest version and a temporary apk of seeded random bytes. openMenu starts the
 * server and the menu and polls for the update dialog. acceptAndDownload confirms the download and
 * waits for it to finish. sign sets the signatures that decide between install and deletion. The
 * server is stopped after each test, so each test must call openMenu first.
 */
package com.lanlalor.herbal_medicine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import server.UpdateServer;

/** The update check against the stand-in update server, which herbal.example points at through stubs/hosts. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	HttpServer server;
	byte[] served = new byte[20000];
	MainActivity menu;
	/**
	 * The download is expected at this path; the signature and install checks use it.
	 */
	File downloaded = new File(Environment.getExternalStorageDirectory(), "Herbal_Medicine.apk");

	@After
	public void stopServer() {
		// Stopping with no delay frees port 80 for the next test's server.
		server.stop(0);
	}

	/** Opens the menu against a server whose latest version is the one given; returns the update dialog, if any, within 3 s. */
	AlertDialog openMenu(String latest) throws Exception {
		// Seed 1 gives the same served bytes in every run.
		new Random(1).nextBytes(served);
		File apk = File.createTempFile("update", ".apk");
		Files.write(apk.toPath(), served);
		server = UpdateServer.start("Herbal", latest, apk);
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The check goes over the network, so real time must pass. This polls up to 150 rounds of
		// 20 ms, about 3 s, idling the main looper each round so the dialog can appear. null means
		// no dialog came.
		for (int i = 0; i < 150 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Gives the installed app and the downloaded file the signatures a device would read from them. */
	void sign(String installed, String file) {
		ShadowPackageManager packages = shadowOf(menu.getPackageManager());
		// The installed package's signature and the downloaded archive's signature are set
		// separately; the archive's is registered under the download path.
		packages.getInternalMutablePackageInfo(menu.getPackageName()).signatures = new Signature[] {new Signature(installed)};
		PackageInfo archive = new PackageInfo();
		archive.packageName = menu.getPackageName();
		archive.signatures = new Signature[] {new Signature(file)};
		packages.setPackageArchiveInfo(downloaded.getPath(), archive);
	}

	void acceptAndDownload(AlertDialog update) throws Exception {
		assertTrue(update.isShowing());
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// Waits up to 250 rounds of 20 ms, about 5 s, for the download to finish and close the
		// progress dialog.
		for (int i = 0; i < 250 && progress.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progress.isShowing());
		assertEquals(100, progress.getProgress());
	}

	@Test
	public void olderVersionDownloadsAndInstallsAnUpdateSignedLikeTheApp() throws Exception {
		// The server answers Old for 1.08 here and Latest for 1.07 in currentVersionShowsNoDialog,
		// so the version the app sends is at least 1.07 and below 1.08.
		AlertDialog update = openMenu("1.08");
		sign("0a0b", "0a0b");
		acceptAndDownload(update);
		assertArrayEquals(served, Files.readAllBytes(downloaded.toPath()));
		Intent install = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(downloaded), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void updateSignedOtherwiseIsDeletedAndNotInstalled() throws Exception {
		AlertDialog update = openMenu("1.08");
		// Differing signatures are the only change from the installing case.
		sign("0a0b", "0c0d");
		acceptAndDownload(update);
		assertFalse(downloaded.exists());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void currentVersionShowsNoDialog() throws Exception {
		assertNull(openMenu("1.07"));
	}
}
