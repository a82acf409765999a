package scanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * ZXing decode hints for each BarcodeType: the formats to try, TRY_HARDER, and UTF-8 text.
 */
public final class DecodeHints {
    public static final Map<DecodeHintType, Object> ALL = hints(Arrays.asList(BarcodeFormat.values()));
    public static final Map<DecodeHintType, Object> ONE_DIMENSION = hints(Arrays.asList(
            BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
            BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF, BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION));
    public static final Map<DecodeHintType, Object> TWO_DIMENSION = hints(Arrays.asList(
            BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417,
            BarcodeFormat.QR_CODE));
    public static final Map<DecodeHintType, Object> QR_CODE = hints(Collections.singletonList(BarcodeFormat.QR_CODE));
    public static final Map<DecodeHintType, Object> CODE_128 = hints(Collections.singletonList(BarcodeFormat.CODE_128));
    public static final Map<DecodeHintType, Object> EAN_13 = hints(Collections.singletonList(BarcodeFormat.EAN_13));
    public static final Map<DecodeHintType, Object> HIGH_FREQUENCY = hints(Arrays.asList(
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));

    private DecodeHints() {
    }

    private static Map<DecodeHintType, Object> hints(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> map = new EnumMap<>(DecodeHintType.class);
        map.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "utf-8");
        return Collections.unmodifiableMap(map);
    }
}
