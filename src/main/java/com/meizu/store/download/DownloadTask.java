package com.meizu.store.download;

import java.io.File;
import java.util.UUID;

/**
 * Base download task that gives each instance a random UUID id, plus a source URL and target file.
 */
public abstract class DownloadTask {

	private final String id;

	public DownloadTask() {
		this.id = UUID.randomUUID().toString();
	}

	public String getId() {
		return this.id;
	}

	public abstract String getUrl();

	public abstract File getFile();
}
