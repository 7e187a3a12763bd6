// Stand-in for the HTTP job library module compiled into the app (written for this app): the request runs on
// its own thread; when it ends, jobdone is raised with the job on the main looper.
package com.SolvoNo.app;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
	private BA ba;
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	public Object _tag;
	public byte[] _response;

	public String _initialize(BA _ba, String _name, Object _vtarget) {
		ba = _ba;
		// The target argument is unused: jobdone goes to the BA given here, whereas the library's
		// HttpJob sends JobDone to its target module.
		_jobname = _name;
		return "";
	}

	public String _postbytes(final String _link, final byte[] _data) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(_link).openConnection();
					c.setDoOutput(true);
					c.setConnectTimeout(10000);
					c.setReadTimeout(30000);
					try (OutputStream out = c.getOutputStream()) {
						out.write(_data);
					}
					_success = c.getResponseCode() == HttpURLConnection.HTTP_OK;
					_response = readAll(_success ? c.getInputStream() : c.getErrorStream());
					if (!_success)
						_errormessage = new String(_response, "UTF-8");
				} catch (Exception e) {
					_success = false;
					_errormessage = e.toString();
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						ba.raiseEvent(httpjob.this, "jobdone", httpjob.this);
					}
				});
			}
		}, "httpjob").start();
		return "";
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null)
			try (InputStream i = in) {
				anywheresoftware.b4a.keywords.Common.File.Copy2(i, out);
			}
		return out.toByteArray();
	}

	public String _release() {
		_response = null;
		return "";
	}
}
