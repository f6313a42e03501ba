package jp.co.daldaro.mancala.launcher;

/**
 * BuildConfig
 */
public final class BuildConfig {
    //region Field
    /**
     * デバッグ可能かどうかのフラグ
     */
    public static final boolean DEBUG = false;
    /**
     * アプリケーションID
     */
    public static final String APPLICATION_ID = "jp.co.daldaro.mancala";
    /**
     * ビルドタイプ
     */
    public static final String BUILD_TYPE = "release";
    /**
     * バージョンコード
     */
    public static final int VERSION_CODE = 4;
    /**
     * バージョンネーム
     */
    public static final String VERSION_NAME = "1.0.3";
    //endregion
}
