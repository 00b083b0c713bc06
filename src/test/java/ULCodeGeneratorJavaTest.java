/*
 * The code-generation example run as its user runs it, and the rules of ULCodeGeneratorJava on
 * parsed UL text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Parses UL text and generates Java for only its first class through the helper generate, which
 * hands the generator every link of the text, and checks the output by substrings. The first test
 * instead runs examples/GenerateJava.java in a separate JVM against the sample file.
 */
public class ULCodeGeneratorJavaTest {
	private static String generate(String ul) throws Exception {
		IntroduceVisitor iv = ULTestSupport.parse(ul);
		ULCodeGeneratorJava gen = new ULCodeGeneratorJava();
		gen.setLinkDefArray(iv.getLnkArray());
		return gen.codeGenerate((ClassDef) iv.getClsArray().get(0));
	}

	@Test
	public void exampleGeneratesEveryClassOfTheSample() throws Exception {
		Object[] r = ULTestSupport.java("examples/GenerateJava.java", "examples/sample.ul");
		String out = (String) r[1];
		assertEquals(out, 0, r[0]);
		assertTrue(out, out.contains(String.join("\n", "/**", " * Shape.java", " */",
				"abstract public class Shape extends Base implements Drawable {",
				"    private String name;", "    protected int size;", "    private Point aggrPoint;",
				"    ", "    /** Initialization */", "    public Shape() {", "    }", "    ",
				"    public double area(double scale, String unit) {", "    }", "}", "")));
		assertTrue(out, out.contains(String.join("\n", "public interface Drawable {", "    ",
				"    public void draw();", "}", "")));
		assertTrue(out, out.contains("private Shape assoShape;"));
	}

	@Test
	public void generalizationAndRealizationFromEitherEnd() throws Exception {
		// A |> head toward the other class makes it a superclass on a --- line and an interface on
		// a +++ line, whichever end A is written at; no semicolon shows these links add no fields.
		String code = generate("class A { }\nA ---|> B\nC <|--- A\nA +++|> I\nJ <|+++ A");
		assertTrue(code, code.contains("public class A extends B, C implements I, J {\n"));
		assertFalse(code, code.contains(";"));
	}

	@Test
	public void linkFieldsAndUntypedProperty() throws Exception {
		// The untyped property becomes int, and each link gives a private field named by a prefix
		// for its kind plus the class. With "A <--- F" the head points at A, so no field for F is
		// made.
		String code = generate("class A { + count }\nA ---> B\nA --- C\nA <>--- D\nA <C>--- E\nA <--- F\n");
		assertTrue(code, code.contains(String.join("\n", "    public int count;", "    private B naviB;",
				"    private C assoC;", "    private D aggrD;", "    private E compE;", "    \n")));
		assertFalse(code, code.contains("F"));
		// Generating the target B of "A ---> B" adds nothing for A.
		code = generate("class B { }\nA ---> B\n");
		assertFalse(code, code.contains("A"));
	}
}
