package net.zenvora.jraw.example;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.zenvora.jraw.databind.ModelAdapterFactory;

/**
 * Reads a JSON file as a model and prints it.
 * <pre>
 * mvn -q test-compile exec:java -Dexec.mainClass=net.zenvora.jraw.example.ParseModel \
 *     -Dexec.args="Comment src/test/resources/examples/comment.json"
 * </pre>
 * The model is a simple name in net.zenvora.jraw.models (Comment, Subreddit,
 * SubmissionPreview$ImageSet) or a fully qualified one.
 */
public final class ParseModel {

    public static void main(String[] args) throws IOException, ClassNotFoundException {
        if (args.length != 2) {
            System.err.println("usage: ParseModel MODEL FILE.json");
            System.exit(2);
        }
        // A name containing a dot is taken as fully qualified. Nested classes need the binary form
        // with '$', because Class.forName does not accept the dotted source form.
        String name = args[0].contains(".") ? args[0] : "net.zenvora.jraw.models." + args[0];
        Moshi moshi = new Moshi.Builder().add(new ModelAdapterFactory()).build();
        String json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        // The file must hold a single JSON value of the named type. Printing uses that model's
        // toString.
        System.out.println(moshi.adapter(Class.forName(name)).fromJson(json));
    }

}
