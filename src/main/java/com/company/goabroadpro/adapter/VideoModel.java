/*
 * Declares VideoModel, an empty class with no fields or methods.
 */
package com.company.goabroadpro.adapter;

public class VideoModel {
}
