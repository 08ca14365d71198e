package com.company.goabroadpro.utils;

/**
 * The app update being downloaded: its DownloadManager id (-1: none) and where the file goes.
 */
public class DownloadAppUtils {
    public static long downloadUpdateApkId = -1;
    public static String downloadUpdateApkFilePath;
}
