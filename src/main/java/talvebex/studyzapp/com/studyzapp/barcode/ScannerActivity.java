package talvebex.studyzapp.com.studyzapp.barcode;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import talvebex.studyzapp.com.studyzapp.activities.teacher.qr_code.StudentDetailQRCode;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a student's QR code. The picture is taken with the device's camera app
 * (ACTION_IMAGE_CAPTURE, whose result carries the picture in the "data" extra) and decoded with
 * ZXing. The text, "RegistrationID_Roll_UMIID", goes to StudentDetailQRCode as "reg_id" and this
 * screen closes. A cancelled capture just closes; a picture without a readable QR code says so
 * and closes when the message is confirmed.
 */
public class ScannerActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    private CommonApi commonApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonApi = new CommonApi();
        // After a re-creation the capture is already running, so it is not started twice.
        if (savedInstanceState == null) {
            // The app declares CAMERA, so the capture intent needs that permission granted too.
            if (commonApi.checkCameraPermission(this)) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        }
    }

    private void openCamera() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            commonApi.showErrorMessageWithActivityFinish("No camera app found to scan the QR code.", this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                commonApi.showErrorMessageWithActivityFinish("Camera permission is needed to scan the QR code.", this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            finish();
            return;
        }
        String text = decodeQRCode((Bitmap) data.getExtras().get("data"));
        if (text == null) {
            commonApi.showErrorMessageWithActivityFinish("Invalid QR Code.", this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("reg_id", text);
            commonApi.openNewScreen(StudentDetailQRCode.class, bundle, this);
            finish();
        }
    }

    /**
     * Returns the QR code's text, or null when the picture is missing or holds no readable QR
     * code.
     */
    private String decodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        // The camera's result picture is a small thumbnail, so the slower, more thorough search
        // is used.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
