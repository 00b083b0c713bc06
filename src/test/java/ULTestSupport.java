/*
 * Test helpers: runs a command-line program of the project the way its user does, and parses UL
 * text in this JVM, where the static parser is constructed once and re-initialised after that.
 */
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ULTestSupport {
	private static boolean parserMade;

	static IntroduceVisitor parse(String text) throws ParseException {
		ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
		if (parserMade) {
			ULanguage.ReInit(in);
		} else {
			new ULanguage(in);
			parserMade = true;
		}
		IntroduceVisitor iv = new IntroduceVisitor();
		ULanguage.Program().jjtAccept(iv, null);
		return iv;
	}

	/** Runs java -cp target/classes ARGS; returns the exit status, then the output. */
	static Object[] java(String... args) throws Exception {
		List<String> cmd = new ArrayList<>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", "target/classes"));
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return new Object[] { p.waitFor(), out };
	}
}
