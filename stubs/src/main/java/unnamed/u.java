// Stand-in for Minecraft 1.6.4's ReportedException (obfuscated u): carries a crash report.
package unnamed;

public class u extends RuntimeException {
	public final b report;

	public u(b report) {
		super(report.e());
		this.report = report;
	}
}
