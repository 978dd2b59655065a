package com.dortavia.invest.format;

import java.text.DecimalFormat;

/**
 * 金额、数字与文本的格式化、解析与校验。
 */
public class AmountFormatter {

    /**
     * 解析为 double，空或非数字时为 0
     */
    public static double toDouble(String value) {
        if (value == null || value.trim().length() == 0) {
            return 0;
        }
        try {
            // Trims and strips every comma first, so "1,234.5" gives 1234.5; "1.2.3" still fails
            // and lands in the catch. Double.parseDouble also takes forms such as "1e3" that
            // isNumber rejects.
            return Double.parseDouble(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseAmount(String value) {
        return toDouble(value);
    }

    public static double parseDouble(String value) {
        return toDouble(value);
    }

    public static double parse(String value) {
        return toDouble(value);
    }

    public static double parseRate(String value) {
        return toDouble(value);
    }

    public static double toNumber(String value) {
        return toDouble(value);
    }

    /**
     * 解析为 int（小数部分舍去），空或非数字时为 0
     */
    public static int toInt(String value) {
        // Casts toward zero, so "12.9" gives 12 and "-3.7" gives -3; values beyond int range clamp
        // to Integer.MAX_VALUE or MIN_VALUE.
        return (int) toDouble(value);
    }

    public static int toInt(Object value) {
        // Goes through toString, so an Integer 5 and a Double 5.9 both end up as 5.
        return value == null ? 0 : toInt(value.toString());
    }

    public static int parseNumber(String value) {
        return toInt(value);
    }

    public static int toIntOrDefault(String value, int defaultValue) {
        // Only text passing isNumber is parsed: "7.8" returns 7, while "abc" or "1e3" returns
        // defaultValue.
        return isNumber(value) ? toInt(value) : defaultValue;
    }

    public static long toLong(String value) {
        return (long) toDouble(value);
    }

    public static long toLong(Object value) {
        return value == null ? 0 : toLong(value.toString());
    }

    /**
     * 金额显示：千分位，两位小数，如 1234.5 -> "1,234.50"
     */
    public static String formatAmount(double value) {
        // A new DecimalFormat per call uses the default locale's symbols and half-even rounding,
        // so 0.125 gives "0.12".
        return new DecimalFormat("#,##0.00").format(value);
    }

    public static String formatAmount(String value) {
        // Unparseable text becomes 0 first, so "abc" shows as "0.00".
        return formatAmount(toDouble(value));
    }

    public static String format(double value) {
        return formatAmount(value);
    }

    public static String format(Double value) {
        // The Double is unboxed to double, so value must not be null.
        return formatAmount(value);
    }

    public static String format(String value) {
        return formatAmount(value);
    }

    /**
     * 页码等整数值，用作 int 类型的 extra
     */
    public static int format(Object value) {
        // Returns int, unlike the other format overloads; an Integer argument binds here, because
        // Java tries this overload before unboxing, so format(Integer.valueOf(3)) returns 3, not
        // "3.00".
        return toInt(value);
    }

    public static String formatDecimal(Double value) {
        return formatAmount(value);
    }

    public static String formatDecimal(String value) {
        return formatAmount(value);
    }

    public static String formatMoney(Double value) {
        return formatAmount(value);
    }

    public static String formatGrouped(String value) {
        return formatAmount(value);
    }

    public static String formatRate(String value) {
        return formatAmount(value);
    }

    /**
     * 数量显示：千分位，去掉多余的 0，如 1200.50 -> "1,200.5"，5.00 -> "5"
     */
    public static String formatNumber(double value) {
        // At most two decimals, half-even rounding and no forced zeros; 0 formats as "0".
        return new DecimalFormat("#,##0.##").format(value);
    }

    /**
     * 非数字时为 null
     */
    public static String formatNumber(String value) {
        // Checking first means "abc" gives null here, whereas formatAmount(String) would give
        // "0.00".
        return isNumber(value) ? formatNumber(toDouble(value)) : null;
    }

    /**
     * 是否为数字（可带负号、小数和千分位逗号），如 "12"、"-3"、"1,000.00"
     */
    public static boolean isNumber(String value) {
        // Commas may appear anywhere because they are removed before matching; a leading plus, a
        // bare ".5" or an exponent fails.
        return value != null && value.trim().replace(",", "").matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isNumeric(String value) {
        return isNumber(value);
    }

    public static boolean isValidAmount(String value) {
        return isNumber(value);
    }

    public static boolean isValid(String value) {
        return isNumber(value);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isNotEmpty(CharSequence value) {
        // Uses toString, so any CharSequence, such as an Editable, is checked the same way as a
        // String.
        return value != null && !isEmpty(value.toString());
    }

    public static boolean isNotBlank(CharSequence value) {
        return isNotEmpty(value);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneNumber(CharSequence value) {
        // Only the leading 1 and the length are checked, after trimming; ten digits or a "+86"
        // prefix fail.
        return value != null && value.toString().trim().matches("1\\d{10}");
    }

    public static boolean isValidPhone(CharSequence value) {
        return isPhoneNumber(value);
    }

    public static boolean isValidPhone(String value) {
        return isPhoneNumber(value);
    }

    /**
     * Null counts as not a phone number, so this returns true for null.
     */
    public static boolean isPhoneNumberInvalid(String value) {
        return !isPhoneNumber(value);
    }

    /**
     * 是否含 Emoji（辅助平面字符、杂项符号与装饰符号）
     */
    public static boolean containsEmoji(String value) {
        if (value == null) {
            return false;
        }
        // Steps by code point, so a surrogate pair is read as one value above 0xFFFF rather than
        // as two halves.
        for (int i = 0; i < value.length(); i = value.offsetByCodePoints(i, 1)) {
            int c = value.codePointAt(i);
            if (c > 0xFFFF || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保留前 keepHead 位与后 keepTail 位，中间每位换成 *，如 mask(3, 4, "13812345678") -> "138****5678"
     */
    public static String mask(int keepHead, int keepTail, String value) {
        if (value == null) {
            return "";
        }
        // Text no longer than the kept parts comes back unmasked, so mask(3, 4, "1234567") returns
        // it as is.
        if (value.length() <= keepHead + keepTail) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value.substring(0, keepHead));
        for (int i = keepHead; i < value.length() - keepTail; i++) {
            sb.append('*');
        }
        return sb.append(value.substring(value.length() - keepTail)).toString();
    }

    public static String maskText(int keepHead, int keepTail, String value) {
        return mask(keepHead, keepTail, value);
    }

    /**
     * 姓名只显示首字，如 "张三丰" -> "张**"
     */
    public static String maskName(String value) {
        // With keepTail 0 the final substring is empty; a one-character name comes back unchanged.
        return mask(1, 0, value);
    }

    public static String hideName(String value) {
        return maskName(value);
    }

    public static String formatName(String value) {
        return maskName(value);
    }

    /**
     * 手机号（及手机号登录名）：前 3 后 4
     */
    public static String maskPhoneNo(String value) {
        return mask(3, 4, value);
    }

    public static String maskPhoneNumber(String value) {
        return maskPhoneNo(value);
    }

    public static String formatPhone(String value) {
        return maskPhoneNo(value);
    }

    public static String formatPhoneNo(String value) {
        return maskPhoneNo(value);
    }

    public static String formatPhoneNumber(String value) {
        return maskPhoneNo(value);
    }

    public static String formatMobile(String value) {
        return maskPhoneNo(value);
    }

    public static String formatLoginName(String value) {
        return maskPhoneNo(value);
    }

    /**
     * 身份证号：前 3 后 4
     */
    public static String maskIdCard(String value) {
        return mask(3, 4, value);
    }

    public static String maskIdNumber(String value) {
        return maskIdCard(value);
    }

    public static String formatIdNumber(String value) {
        return maskIdCard(value);
    }

    /**
     * 银行卡号：前 4 后 4
     */
    public static String maskBankCard(String value) {
        // A 16-digit card keeps 8 digits and shows 8 asterisks between them.
        return mask(4, 4, value);
    }

    public static String maskBankCardNo(String value) {
        return maskBankCard(value);
    }

    public static String formatCardNo(String value) {
        return maskBankCard(value);
    }

    /**
     * 字节转十六进制文本（小写），DesCrypto.hexToBytes 与 toBytes 可读回
     */
    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xF undoes sign extension, so each byte gives two lowercase digits,
            // high nibble first: 0x0A gives "0a", -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * 十六进制文本转字节
     */
    public static byte[] toBytes(String hex) {
        return DesCrypto.hexToBytes(hex);
    }

    /**
     * 字节转 "0"/"1" 位串，每字节 8 位，高位在前
     */
    public static String toText(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 8);
        for (byte b : bytes) {
            for (int i = 7; i >= 0; i--) {
                // Shifts the sign-extended value and keeps the lowest bit, so byte -128 becomes
                // "10000000".
                sb.append((b >> i) & 1);
            }
        }
        return sb.toString();
    }
}
