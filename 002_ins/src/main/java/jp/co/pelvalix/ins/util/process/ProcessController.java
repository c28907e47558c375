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
		// Split on white space as Runtime.exec does; the child's output is discarded rather than
		// piped, so writing it never fails on a closed pipe.
		process_ = new ProcessBuilder(command.trim().split("[ \t\n\r\f]+")).directory(dir)
			.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		_closeStream(process_);
	}
	
	private void _closeStream(Process process) throws IOException {
		InputStream input = process.getInputStream();
		InputStream error = process.getErrorStream();
		OutputStream output = process.getOutputStream();
		
		// The child gets no input; its output streams are empty, as the output is discarded.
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
