// Photo-movie engine replacement (stubs/): the music player. Its task opens and reads the track; the sound
// output is left out.
package d.h.a.i;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;

public class b_2 {
    /** Called once the task has opened the track. */
    public a b;

    public interface a {
        void a();
    }

    public class b_3 extends AsyncTask<Void, Void, Long> {
        private final Context context;
        private final Uri uri;

        public b_3(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        /** Reads the track through; its size in bytes, or -1 when it can't be read. */
        @Override
        protected Long doInBackground(Void... none) {
            byte[] buffer = new byte[8192];
            long size = 0;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                for (int n; (n = in.read(buffer)) > 0; ) size += n;
            } catch (Exception e) {
                Log.w("b_2", "can't read " + uri, e);
                return -1L;
            }
            return size;
        }

        @Override
        protected void onPostExecute(Long size) {
            if (b != null) b.a();
        }
    }
}
