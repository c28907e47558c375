package jp.co.pelvalix.ins.util.process;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProcessController {
	
	private Process process_;
	
	/**
	 * Blocks until the child exits, then returns its exit code.
	 */
	public int execWaitFor(String command, String execPath) throws IOException, InterruptedException {
		exec(command, execPath);
		return process_.waitFor();
	}
	
	public void exec(String command, String execPath) throws IOException {
		File dir = new File(execPath);
		process_ = Runtime.getRuntime().exec(command, null, dir);
		_closeStream(process_);
	}
	
	private void _closeStream(Process process) throws IOException {
		InputStream input = process.getInputStream();
		InputStream error = process.getErrorStream();
		OutputStream output = process.getOutputStream();
		
		// Closing all three pipes at once means the child's output is never read and it gets no
		// input.
		input.close();
		error.close();
		output.close();
	}
	
	/**
	 * Acts only on the most recently started process and does nothing before the first exec.
	 */
	public void abort() {
		if (null == process_) {
			return;
		}
		process_.destroy();
	}
}
