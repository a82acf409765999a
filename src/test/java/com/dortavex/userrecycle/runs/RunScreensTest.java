package com.dortavex.userrecycle.runs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.mainmvp.home.detect.BatchWaitingActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.TitleActivity;
import com.dortavex.userrecycle.mainmvp.home.inputimei.InputImeiActivity;
import com.dortavex.userrecycle.mainmvp.home.inputimeimanual.ManualInputImeiActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.BatchDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.mainmvp.home.qualitytest.NewQualityReportActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.SpUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.BackendServer;

/** The IMEI entry screens, the title screen and the machine list screen, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class RunScreensTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    static File image() throws Exception {
        File f = File.createTempFile("imei", ".png");
        f.deleteOnExit();
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return f;
    }

    @Test
    public void imeiScreenRefusesAShortImeiAndKeepsAFullOne() throws Exception {
        AutoRunTest.signIn("500101");
        InputImeiActivity a = Robolectric.buildActivity(InputImeiActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_input_imei);
        et.setText("8600000");
        a.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(a).getNextStartedActivity());
        et.setText("860000000000011");
        a.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(QRCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("860000000000011", UserRecycleApplication.getStringPref("key_imei_1"));
        // the image check: a photo of an IMEI barcode is uploaded, and the IMEI read from it is filled in
        BitMatrix bars = new Code128Writer().encode("860000000000029", BarcodeFormat.CODE_128, 400, 100);
        BufferedImage photo = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setRGB(x, y, bars.get(x, y) ? 0 : 0xffffff);
            }
        }
        File png = image();
        ImageIO.write(photo, "png", png);
        a.uploadImage(png.getPath());
        AutoRunTest.waitFor(() -> et.getText().toString().equals("860000000000029"));
        assertEquals("860000000000029", et.getText().toString());
    }

    @Test
    public void imeiScreenClosesOnItsCloseIcon() {
        InputImeiActivity a = Robolectric.buildActivity(InputImeiActivity.class).setup().get();
        a.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take taps again
        assertTrue(a.isFinishing());
    }

    /** A photo in the phone's gallery: its media store row and its file, found through the screen's path query. */
    public static Uri galleryPhoto(Activity a, BiFunction<Uri, String, String> queryImagePath, String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File f = new File(queryImagePath.apply(uri, null));
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return uri;
    }

    @Test
    public void imeiScreenKeepsThePhotoPickedFromTheGalleryAfterTheAppIsLeftAndReopened() throws Exception {
        ActivityController<InputImeiActivity> c = Robolectric.buildActivity(InputImeiActivity.class).setup();
        InputImeiActivity a = c.get();
        Uri picked = galleryPhoto(a, a::queryImagePath, "imei.png");
        galleryPhoto(a, a::queryImagePath, "newer.png");
        a.findViewById(R.id.iv_add).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        c.pause().stop();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        c.restart().start().resume();
        assertEquals(a.queryImagePath(picked, null), a.imeiImagePath);
        // the operator leaves the app and comes back
        c.pause().stop().restart().start().resume();
        assertEquals(a.queryImagePath(picked, null), a.imeiImagePath);
        // the refresh takes the newest photo, and a photo taken after it is shown on return
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.shuangSim_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take taps again
        ImageView preview = a.findViewById(R.id.iv_add);
        Drawable shown = preview.getDrawable();
        Uri newest = galleryPhoto(a, a::queryImagePath, "newest.png");
        c.pause().stop().restart().start().resume();
        assertEquals(a.queryImagePath(newest, null), a.imeiImagePath);
        assertNotSame(shown, preview.getDrawable());
    }

    @Test
    public void manualImeiScreenFillsTheImeiRecognisedFromTheUploadedImage() throws Exception {
        AutoRunTest.signIn("500101");
        ((MainModel) ModelProvider.getModel()).setManualDetectRecordNo("500101");
        SpUtil.put(UserRecycleApplication.instance, "other_manual_detect_record_no", "500101");
        ManualInputImeiActivity a = Robolectric.buildActivity(ManualInputImeiActivity.class).setup().get();
        a.imagePath = image().getPath();
        a.findViewById(R.id.tv_help).performClick(); // the screen's upload button
        EditText et = a.findViewById(R.id.et_input_imei);
        AutoRunTest.waitFor(() -> et.getText().length() > 0);
        assertEquals("860000000000011", et.getText().toString());
    }

    @Test
    public void titleScreenShowsItsTitle() {
        Intent intent = new Intent(UserRecycleApplication.instance, TitleActivity.class).putExtra("key_title", "背面拍照");
        TitleActivity a = Robolectric.buildActivity(TitleActivity.class, intent).setup().get();
        assertEquals("背面拍照", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Signs in on order 500102 and opens the machine list from the result screen's "not retesting". */
    static MachineDetectListTotalityActivity machineListNotRetested() throws Exception {
        AutoRunTest.signIn("500102");
        MachineDetectResultActivity result = Robolectric.buildActivity(MachineDetectResultActivity.class).setup().get();
        AutoRunTest.waitFor(() -> result.adapter != null);
        result.findViewById(R.id.tv_not_detect_result).performClick();
        AutoRunTest.waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(MachineDetectListTotalityActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MachineDetectListTotalityActivity.class, next).setup().get();
    }

    @Test
    public void notRetestingOpensTheMachineListWhoseStartButtonStartsTheRun() throws Exception {
        MachineDetectListTotalityActivity list = machineListNotRetested();
        assertEquals(2, list.totalAdapter.getItemCount());
        list.findViewById(R.id.tv_start_or_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.detecting);
    }

    /** The machine list with both items done and a front camera video whose first upload failed; its report button pressed. */
    static MachineDetectListTotalityActivity reportWithAVideoToSendAgain() throws Exception {
        MachineDetectListTotalityActivity list = machineListNotRetested();
        list.totalAdapter.detectList.forEach(item -> item.setDetectStatu("正常"));
        UploadResultBean video = new UploadResultBean();
        video.setFilePath(image().getPath());
        video.setStatus(0);
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().put("frontCameraSwitch,1,2", video);
        list.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take taps again
        return list;
    }

    @Test
    public void machineListReportButtonSendsAVideoAgainAndOpensTheReport() throws Exception {
        MachineDetectListTotalityActivity list = reportWithAVideoToSendAgain();
        AutoRunTest.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(NewQualityReportActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void machineListVideoSentAgainLeavesTheRetryMap() throws Exception {
        reportWithAVideoToSendAgain();
        HashMap<String, UploadResultBean> retries = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3();
        AutoRunTest.waitFor(retries::isEmpty);
        assertEquals("{}", retries.toString());
    }

    @Test
    public void notRetestingABatchOpensTheBatchListWhoseReportButtonOpensTheReport() throws Exception {
        AutoRunTest.signIn("500102");
        BatchWaitingActivity waiting = Robolectric.buildActivity(BatchWaitingActivity.class,
                new Intent().putExtra("key_result_type", 102)).setup().get();
        waiting.findViewById(R.id.btn_result).performClick();
        BatchDetectResultActivity result = Robolectric.buildActivity(BatchDetectResultActivity.class,
                shadowOf(waiting).getNextStartedActivity()).setup().get();
        AutoRunTest.waitFor(() -> result.adapter != null);
        result.findViewById(R.id.not_detect_result_tv).performClick();
        AutoRunTest.waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(BatchDetectListTotalityActivity.class.getName(), next.getComponent().getClassName());
        BatchDetectListTotalityActivity list = Robolectric.buildActivity(BatchDetectListTotalityActivity.class, next).setup().get();
        assertEquals(2, list.totalAdapter.getItemCount());
        list.findViewById(R.id.tv_view_generate_report).performClick();
        AutoRunTest.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(NewQualityReportActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
