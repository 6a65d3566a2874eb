package com.meizu.store.net.response.product;

/**
 * A preview picture in templateData.previewPics. Nothing reads it: the banner shows the selected
 * spec's own images.
 */
public class TemplateProductPicItem {
}
