package com.meizu.store.net.response.product;

/**
 * A package summary in templateData.packages. Nothing reads it: the packages are taken from
 * frontJson.packageMap.
 */
public class TemplateProductPackage {
}
