/*
 * One link between two classes: the left class and arrow head, the line type (--- or +++), the
 * link's stereotype, and the right arrow head and class. A missing arrow head is an empty string.
 */
public class LinkDef {
	private String LClassName;
	private String LArrowHead;
	private String LineType;
	private String StereoType;
	private String RArrowHead;
	private String RClassName;

	public String getLClassName() {
		return LClassName;
	}
	public void setLClassName(String lClassName) {
		LClassName = lClassName;
	}
	public String getLArrowHead() {
		return LArrowHead;
	}
	public void setLArrowHead(String lArrowHead) {
		LArrowHead = lArrowHead;
	}
	public String getLineType() {
		return LineType;
	}
	public void setLineType(String lineType) {
		LineType = lineType;
	}
	public void setStereoType(String stereoType) {
		StereoType = stereoType;
	}
	public String getRArrowHead() {
		return RArrowHead;
	}
	public void setRArrowHead(String rArrowHead) {
		RArrowHead = rArrowHead;
	}
	public String getRClassName() {
		return RClassName;
	}
	public void setRClassName(String rClassName) {
		RClassName = rClassName;
	}
}
