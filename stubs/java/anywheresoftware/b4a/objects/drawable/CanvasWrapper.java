// Stand-in for the B4A runtime's CanvasWrapper.BitmapWrapper (written for this app): a real Bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BitmapWrapper decodes a file or a stream into a Bitmap. It throws IOException when decoding
 * gives null, which also clears any earlier bitmap.
 */
public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = Common.File.OpenInput(dir, fileName).getObject()) {
				Initialize2(in);
			}
		}

		public void Initialize2(InputStream in) throws IOException {
			setObject(BitmapFactory.decodeStream(in));
			if (getObjectOrNull() == null)
				throw new IOException("Error loading bitmap.");
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
}
