/*
 * Tests posting against the test server in two ways. In the first, the test hands a picked photo
 * straight to the new-post fragment, sends the post and reads it back through the API. In the
 * second, the test creates a text post through the API, opens it by link and follows its hashtag
 * to the tag feed.
 */
package london.secondscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import london.secondscreen.R;
import london.secondscreen.api.IPostApi;
import london.secondscreen.model.Post;
import london.secondscreen.ui.posts.PostsActivity;
import london.secondscreen.viewmodel.SignedInClient;

import okhttp3.MultipartBody;

import org.junit.Test;

/**
 * Posts from the main screen: writing one with a photo, and a post's page with its text.
 */
public class PostsTest extends DeviceTest {

    /**
     * Builds a new Retrofit client on each call over the app's own preferences, so its requests
     * carry whatever login the test has stored.
     */
    private IPostApi postApi() {
        return SignedInClient.retrofit(sServer, SignedInClient.appPrefs()).create(IPostApi.class);
    }

    @Test
    public void aPhotoPickedOnceTheFeedIsStoredGoesOutWithThePost() throws Exception {
        startSignedIn("anna", "secret1");
        // The feed is stored as "posts" in files/.
        assertTrue(new File(device.current().getFilesDir(), "posts").isFile());
        device.tap("new_post");

        // What the photo picker hands back (request 1).
        File picked = new File(device.current().getCacheDir(), "picked.png");
        // The try-with-resources block closes the stream, so the PNG is fully written before the
        // fragment reads the file.
        try (OutputStream out = new FileOutputStream(picked)) {
            // An 8 by 8 bitmap is enough to make a decodable image; PNG is lossless, so the
            // quality value of 100 is ignored.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Waiting for idle lets the fragment finish its work on the photo result before the text
        // is typed.
        device.waitIdle();
        device.type("txt_post_text", "From the gates");
        device.menu("Send");
        // Sending returns to the main screen before the server is queried below.
        assertOn(MainActivity.class);

        // Reads the first entry of the server's feed, blocking on the observable; the test treats
        // it as the post just sent, with its photo attached.
        Post sent = postApi().posts(0, 1, null, null, null).blockingFirst().data.get(0);
        assertEquals("From the gates", sent.getText());
        assertNotNull(sent.getPhotoFile());
    }

    @Test
    public void aTextPostsPageShowsItsTextWhoseTagOpensTheTagsFeed() throws Exception {
        storeLogin("ben", "secret2");
        // Creates the post as the stored user, using a multipart form with only a text part, and
        // takes the new id from the response body.
        long id = postApi().create(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("text", "Sunset at the #riverbar").build()).execute().body().id;
        device.launch(Uri.parse("https://www.example/post?postId=" + id));
        assertShows("\"Post\"", "[txt_message] Sunset at the #riverbar");

        TextView text = device.current().findViewById(R.id.txt_message);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        device.waitIdle();
        assertOn(PostsActivity.class);
        // The tag feed is titled with the tag and lists the post that carries it.
        assertShows("\"#riverbar\"", "[txt_message] Sunset at the #riverbar");
    }
}
